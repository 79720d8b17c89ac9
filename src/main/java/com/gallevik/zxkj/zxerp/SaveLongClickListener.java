/*
 * Opens PictrueFragment's save dialog when the picture is long-pressed.
 */
package com.gallevik.zxkj.zxerp;

import android.util.Log;
import android.view.View;

class SaveLongClickListener implements View.OnLongClickListener {
    final PictrueFragment fragment;

    SaveLongClickListener(PictrueFragment pictrueFragment) {
        this.fragment = pictrueFragment;
    }

    public boolean onLongClick(View v) {
        Log.d("可以放大缩小的imageView", "我被长按了");
        fragment.showSaveDialog();
        // Returning false leaves the long press marked as not consumed.
        return false;
    }
}
