/*
 * Dialog button handler for the fore message screen that starts CallCenterActivity from the
 * holding MessageListDetailForeActivity, whichever button index is passed in.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 打开客服中心的监听事件
 */
class ForeCallCenterClickListener implements DialogInterface.OnClickListener {

    final MessageListDetailForeActivity activity;

    ForeCallCenterClickListener(MessageListDetailForeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(activity, CallCenterActivity.class));
    }
}
