/*
 * Handles the negative button of PictrueFragment's save dialog. The click does nothing and the
 * dialog closes, so no image is saved.
 */
package com.gallevik.zxkj.zxerp;

import android.content.DialogInterface;

class SaveCancelListener implements DialogInterface.OnClickListener {
    final PictrueFragment fragment;

    SaveCancelListener(PictrueFragment pictrueFragment) {
        this.fragment = pictrueFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        //上面两个参数是(对话框，对话框按钮的ID)
    }
}
