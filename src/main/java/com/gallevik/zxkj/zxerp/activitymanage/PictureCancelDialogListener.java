/*
 * Dialog button handler tied to a PictrueFragmentMg whose click runs no code of its own.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class PictureCancelDialogListener implements DialogInterface.OnClickListener{
    final PictrueFragmentMg activity;

    PictureCancelDialogListener(PictrueFragmentMg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        
    }
}
