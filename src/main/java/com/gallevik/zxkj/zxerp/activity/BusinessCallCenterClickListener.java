/*
 * Dialog button handler for the business message screen that starts CallCenterActivity from the
 * holding MessageListDetailOneActivity, whichever button index is passed in.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 打开客服中心的监听事件
 */
class BusinessCallCenterClickListener implements DialogInterface.OnClickListener {

    final MessageListDetailOneActivity activity;

    BusinessCallCenterClickListener(MessageListDetailOneActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(activity, CallCenterActivity.class));
    }
}
