/*
 * Click listener that only finishes the GalleryActivity it was built with, which closes the
 * gallery screen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class GalleryCloseListener implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryCloseListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
