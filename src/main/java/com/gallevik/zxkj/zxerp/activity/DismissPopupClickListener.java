/*
 * Click listener that closes PayActivity's password popup; it holds no state beyond the activity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final PayActivity activity;

    DismissPopupClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordPopup.dismiss();
    }
}
