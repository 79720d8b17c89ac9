/*
 * Adapter that passes the view and tap coordinates from a ScaleView's PhotoTapListener, unchanged,
 * to an OnImageTapListener.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.view.View;

import com.gallevik.zxkj.zxerp.view.zoomimageview.PhotoTapListener;
import com.gallevik.zxkj.zxerp.zoom.OnImageTapListener;

/**
 * 把缩放图片的单击交给 OnImageTapListener
 */
class ImageTapForwarder implements PhotoTapListener {
    final OnImageTapListener listener;

    ImageTapForwarder(OnImageTapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        listener.onImageTap(view, x, y);
    }
}
