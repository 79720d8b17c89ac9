/*
 * Dialog button handler for BillingActivity that sets the activity's cameraGranted flag to false,
 * whichever button was pressed. The which argument is not read.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.DialogInterface;

/**
 * 收银页面对话框点击监听
 * 点击时重置 cameraGranted 状态
 */
class BillingDialogClickListener implements DialogInterface.OnClickListener {

    final BillingActivity activity;

    BillingDialogClickListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cameraGranted = false;
    }
}
