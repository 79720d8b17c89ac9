/*
 * Dialog button handler that opens the photo picker for a single image, with no camera option and
 * with the activity's imagePaths marked as already chosen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;

class PhotoPickerClickListener implements DialogInterface.OnClickListener {
    final ReturnProductDetailActivity activity;

    PhotoPickerClickListener(ReturnProductDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhotoPickerIntent intent = new PhotoPickerIntent(activity);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowCarema(false);
        intent.setSelectedPaths(activity.imagePaths);
        // Request code 10 identifies this picker's result when it returns to the activity.
        activity.startActivityForResult(intent, 10);
    }
}
