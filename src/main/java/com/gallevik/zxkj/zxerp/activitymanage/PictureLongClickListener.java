/*
 * Opens the save dialog of PictrueFragmentMg when the image is long-pressed.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;

class PictureLongClickListener implements View.OnLongClickListener {
    final PictrueFragmentMg activity;

    PictureLongClickListener(PictrueFragmentMg activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Log.d("可以放大缩小的imageView", "我被长按了");
        activity.showSaveDialog();
        // Returning false marks the long press as not handled, so the view can still treat the
        // release as a click.
        return false;
    }
}
