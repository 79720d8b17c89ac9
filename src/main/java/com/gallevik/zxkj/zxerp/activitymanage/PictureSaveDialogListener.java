/*
 * Dialog button handler that saves the picture in the fragment's imageView through saveImage, for
 * whichever button it is set on.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class PictureSaveDialogListener implements DialogInterface.OnClickListener{
    final PictrueFragmentMg activity;

    PictureSaveDialogListener(PictrueFragmentMg activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveImage(activity.imageView);
    }
}
