/*
 * A single tap anywhere on the zoomable image finishes the hosting activity, closing the image
 * view; the tap coordinates are ignored.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.view.View;

import com.gallevik.zxkj.zxerp.zoom.OnImageTapListener;

class ImageTapListener implements OnImageTapListener {
    final ImageDetailFragment fragment;

    ImageTapListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageTap(View view, float x, float y) {
        this.fragment.getActivity().finish();
    }
}
