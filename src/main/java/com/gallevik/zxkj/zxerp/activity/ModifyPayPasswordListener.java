/*
 * Click handler in the password popup that opens ModificatePayPswMesActivity to change the pay
 * password, then closes the popup.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;

class ModifyPayPasswordListener implements View.OnClickListener {
    final PayActivityTwo payActivity;

    ModifyPayPasswordListener(PayActivityTwo activity) {
        this.payActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(payActivity, ModificatePayPswMesActivity.class);
        // pendingToken holds the mobile number stored by PayPasswordCheckCallback2, so this
        // handler relies on that check having run. The screen is started for a result with request
        // code 0 and slides in with the push animations.
        intent.putExtra("mobile", payActivity.pendingToken);
        intent.putExtra("tag", "修改支付密码");
        payActivity.startActivityForResult(intent, 0);
        payActivity.overridePendingTransition(R.anim.push_in_right, R.anim.push_stay);
        payActivity.passwordPopup.dismiss();
    }
}
