/*
 * Dialog button handler for AddGoodsActivity that opens the multi-select photo picker without a
 * camera entry, caps it at nine photos and preselects the activity's current photoPaths.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;

class AddGoodsPhotoDialogListener implements DialogInterface.OnClickListener {

    final AddGoodsActivity activity;

    AddGoodsPhotoDialogListener(AddGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhotoPickerIntent intent = new PhotoPickerIntent(activity);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(false);
        intent.setMaxTotal(9);
        intent.setSelectedPaths(activity.photoPaths);
        // Request code 10 matches the one used by the photo-grid listener's camera route.
        activity.startActivityForResult(intent, 10);
    }
}
