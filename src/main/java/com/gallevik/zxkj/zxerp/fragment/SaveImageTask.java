/*
 * Runs on a worker thread: it downloads the bitmap from the ImageDetailFragment's imageUrl through
 * AppHelper, then hands it with the activity to AppHelper to store in the gallery.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.graphics.Bitmap;

import com.gallevik.zxkj.zxerp.signing.AppHelper;

class SaveImageTask implements Runnable {
    final SaveImageClickListener clickListener;

    SaveImageTask(SaveImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        Bitmap bitmap = AppHelper.downloadBitmap(this.clickListener.longClickListener.fragment.imageUrl);
        AppHelper.saveBitmapToGallery(this.clickListener.longClickListener.fragment.getActivity(), bitmap);
    }
}
