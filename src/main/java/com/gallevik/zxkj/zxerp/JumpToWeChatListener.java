/*
 * Forwards the 跳转 button of the copy-and-jump dialog to ShowBigPictrue.openWeChat, which starts
 * WeChat or shows a toast.
 */
package com.gallevik.zxkj.zxerp;

import android.content.DialogInterface;

class JumpToWeChatListener implements DialogInterface.OnClickListener {
    final ShowBigPictrue activity;

    JumpToWeChatListener(ShowBigPictrue showBigPictrue) {
        this.activity = showBigPictrue;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.openWeChat();
    }
}
