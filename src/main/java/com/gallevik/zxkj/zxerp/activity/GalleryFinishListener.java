/*
 * Click listener for the gallery's finish action; it only finishes GalleryActivity and leaves the
 * current selection as it is.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class GalleryFinishListener implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryFinishListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
