/*
 * Closes the picture screen when the photo is tapped. It returns the fragment's current pageIndex
 * under the "position" extra with RESULT_CANCELED, so the caller can learn which page was showing,
 * then finishes the host activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.view.zoomimageview.PhotoTapListener;

class PictureExitListener implements PhotoTapListener {
    final PictrueFragmentMg activity;

    PictureExitListener(PictrueFragmentMg activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        Intent intent = new Intent();
        intent.putExtra("position", activity.pageIndex);
        activity.getActivity().setResult(Activity.RESULT_CANCELED, intent);
        activity.getActivity().finish();
    }
}
