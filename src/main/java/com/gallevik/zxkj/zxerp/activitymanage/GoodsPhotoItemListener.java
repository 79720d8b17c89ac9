/*
 * Handles taps on EditorGoodsActivity's photo grid. Tapping the placeholder opens a multi-select
 * picker with the camera, capped at 9 and preselected with the current paths, or first asks for
 * camera permission. Tapping a photo opens a preview of the list.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.Manifest;
import android.view.View;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.gallevik.zxkj.zxerp.adaptermg.EditGoodsClickCallback;
import com.yanzhenjie.permission.AndPermission;

class GoodsPhotoItemListener implements EditGoodsClickCallback {

  final EditorGoodsActivity activity;

  GoodsPhotoItemListener(EditorGoodsActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(View view, int position) {
    // "paizhao" marks the take-photo placeholder item
    if ("paizhao".equals(activity.picPaths.get(position))) {
      // Without permission, only the request with code 200 is sent, and the picker does not open
      // on this tap.
      if (AndPermission.hasPermission(activity, new String[] { Manifest.permission.CAMERA })) {
        PhotoPickerIntent intent = new PhotoPickerIntent(activity);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(9);
        intent.setSelectedPaths(activity.picPaths);
        activity.startActivityForResult(intent, 10);
      } else {
        AndPermission.with(activity)
            .requestCode(200)
            .permission(new String[] { Manifest.permission.CAMERA })
            .send();
      }
    } else {
      PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
      intent.a(position);
      // This removes the placeholder from the activity's own picPaths list before the list is
      // handed to the preview.
      if (activity.picPaths.contains("paizhao")) {
        activity.picPaths.remove("paizhao");
      }
      intent.a(activity.picPaths);
      // Picker results come back under request code 10 and preview results under 20.
      activity.startActivityForResult(intent, 20);
    }
  }
}
