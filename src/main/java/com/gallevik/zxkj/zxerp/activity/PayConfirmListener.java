/*
 * Confirm button of the password popup. It checks that the entered pay password is non-empty and
 * that the amount due does not exceed the selected balance, then calls accountPay.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PayConfirmListener implements View.OnClickListener {
    final PayActivityTwo payActivity;
    final EditText passwordInput;

    PayConfirmListener(PayActivityTwo activity, EditText editText) {
        this.payActivity = activity;
        this.passwordInput = editText;
    }

    @Override
    public void onClick(View v) {
        String payPassword = passwordInput.getText().toString();
        if (payPassword != null && !payPassword.equals("")) {
            // Both strings are compared as doubles. For example, due "50.00" against balance "30"
            // is refused with a toast, while equal amounts such as "30" and "30.0" pass.
            if (Double.parseDouble(payActivity.daifuMoney) > Double.parseDouble(payActivity.selectedBalance)){
                Toast.makeText(payActivity, "余额不足！", Toast.LENGTH_LONG).show();
            }else {
                payActivity.accountPay(payPassword);
            }
        } else {
            Toast.makeText(payActivity, "请先输入支付密码！", Toast.LENGTH_LONG).show();
        }
    }
}
