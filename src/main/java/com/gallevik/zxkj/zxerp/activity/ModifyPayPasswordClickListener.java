/*
 * Click listener for PayActivity that opens ModificatePayPswMesActivity tagged for changing the
 * pay password. It slides in with a custom animation and then dismisses the password popup.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;

class ModifyPayPasswordClickListener implements View.OnClickListener {
    final PayActivity activity;

    ModifyPayPasswordClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent toModificationIntent = new Intent(activity,
                ModificatePayPswMesActivity.class);
        // PayPasswordCheckCallback stores the user's mobile in cashbackBalance, and that value is
        // what goes out as the "mobile" extra.
        toModificationIntent.putExtra("mobile",
                activity.cashbackBalance);
        toModificationIntent.putExtra("tag", "修改支付密码");
        // Request code 0 is the same one the set-password path in PayPasswordCheckCallback uses.
        activity.startActivityForResult(toModificationIntent, 0);
        activity.overridePendingTransition(R.anim.silde_left_in,
                R.anim.silde_right_out);
        activity.passwordPopup.dismiss();
    }
}
