/*
 * Click handler for the goods photo grid in AddGoodsActivity, where the position indexes
 * activity.photoPaths. The entry "paizhao" acts as an add tile: it opens the picker with a camera
 * entry if camera permission is held, or asks for that permission under request code 200. Any
 * other entry opens a preview of the photos at that position under request code 20.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.gallevik.zxkj.zxerp.adaptermg.EditGoodsClickCallback;
import com.yanzhenjie.permission.AndPermission;

class AddGoodsPhotoItemListener implements EditGoodsClickCallback {

    final AddGoodsActivity activity;

    AddGoodsPhotoItemListener(AddGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        String tag = activity.photoPaths.get(position);
        if ("paizhao".equals(tag)) {
            if (AndPermission.hasPermission(activity, new String[]{"android.permission.CAMERA"})) {
                PhotoPickerIntent intent = new PhotoPickerIntent(activity);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true);
                intent.setMaxTotal(9);
                intent.setSelectedPaths(activity.photoPaths);
                activity.startActivityForResult(intent, 10);
            } else {
                AndPermission.with(activity).requestCode(200)
                        .permission(new String[]{"android.permission.CAMERA"})
                        .send();
            }
            // Returning here keeps the add tile from reaching the preview path below.
            return;
        }
        PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
        intent.a(position);
        // The marker is removed from the activity's own list, not a copy, so photoPaths stays
        // without the add tile after this call.
        if (activity.photoPaths.contains("paizhao")) {
            activity.photoPaths.remove("paizhao");
        }
        intent.a(activity.photoPaths);
        activity.startActivityForResult(intent, 20);
    }
}
