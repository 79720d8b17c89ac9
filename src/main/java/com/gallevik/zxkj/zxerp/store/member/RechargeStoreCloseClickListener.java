/*
 * Dismisses the activity's input popup on click, which also fires whichever dismiss listener that
 * popup carries.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.view.View;

class RechargeStoreCloseClickListener implements View.OnClickListener {
    final RechargeStoreActivity activity;

    RechargeStoreCloseClickListener(RechargeStoreActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.inputPopup.dismiss();
    }
}
