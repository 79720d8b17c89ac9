/*
 * Handles the positive button of the save dialog by saving whatever the fragment's scaleView
 * currently shows, through PictrueFragment.saveImage.
 */
package com.gallevik.zxkj.zxerp;

import android.content.DialogInterface;

class SaveConfirmListener implements DialogInterface.OnClickListener {
    final PictrueFragment fragment;

    SaveConfirmListener(PictrueFragment pictrueFragment) {
        this.fragment = pictrueFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        fragment.saveImage(fragment.scaleView);
    }
}
