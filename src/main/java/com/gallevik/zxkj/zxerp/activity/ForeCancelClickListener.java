/*
 * Dialog button handler that only cancels the dialog that delivered the click, so any cancel
 * listener set on that dialog also runs.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

/**
 * 取消的点击事件
 */
class ForeCancelClickListener implements DialogInterface.OnClickListener {

    final MessageListDetailForeActivity activity;

    ForeCancelClickListener(MessageListDetailForeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
