/*
 * Click handler that only closes PayActivityTwo's payment password popup.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final PayActivityTwo payActivity;

    DismissPopupListener(PayActivityTwo activity) {
        this.payActivity = activity;
    }

    @Override
    public void onClick(View v) {
        payActivity.passwordPopup.dismiss();
    }
}
