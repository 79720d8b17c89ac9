/*
 * Handles the 暂不 button of ShowBigPictrue's copy-and-jump dialog; the click does nothing beyond
 * the dialog closing itself.
 */
package com.gallevik.zxkj.zxerp;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ShowBigPictrue activity;

    CancelDialogListener(ShowBigPictrue showBigPictrue) {
        this.activity = showBigPictrue;
    }

    public void onClick(DialogInterface dialog, int which) {
        //上面两个参数是(对话框，对话框按钮的ID)
    }
}
