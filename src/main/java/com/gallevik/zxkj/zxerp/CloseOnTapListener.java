/*
 * Closes the big-picture viewer when the zoomable picture is tapped. Finishing the fragment's
 * activity closes every page, not just this fragment.
 */
package com.gallevik.zxkj.zxerp;

import android.view.View;

import com.gallevik.zxkj.zxerp.view.zoomimageview.PhotoTapListener;

class CloseOnTapListener implements PhotoTapListener {
    final PictrueFragment fragment;

    CloseOnTapListener(PictrueFragment pictrueFragment) {
        this.fragment = pictrueFragment;
    }

    public void onPhotoTap(View view, float x, float y) {
        this.fragment.getActivity().finish();
    }
}
