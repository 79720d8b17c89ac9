/*
 * Confirm-button handler for PayActivity's password entry. It rejects an empty password, then a
 * too-small balance, and otherwise calls accountPay with the password and the selected account id.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PayConfirmClickListener implements View.OnClickListener {
    final EditText passwordInput;
    final PayActivity activity;

    PayConfirmClickListener(PayActivity activity, EditText passwordInput) {
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
        String password = passwordInput.getText().toString();
        if (password.equals("")) {
            Toast.makeText(activity, "请先输入支付密码！", Toast.LENGTH_LONG)
                    .show();
        } else if (Double.parseDouble(activity.offlineAmount) > Double
                .parseDouble(activity.selectedBalance)) {
            Toast.makeText(activity, "余额不足！", Toast.LENGTH_LONG)
                    .show();
        } else {
            activity.accountPay(password, activity.selectedAccountId);
        }
    }
}
