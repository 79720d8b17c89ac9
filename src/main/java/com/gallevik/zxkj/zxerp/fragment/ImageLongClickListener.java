/*
 * Offers a one-item save-picture dialog when the image in an ImageDetailFragment is long-pressed;
 * the choice is handled by SaveImageClickListener, which reads the URL back through this listener.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;

class ImageLongClickListener implements View.OnLongClickListener {
    final ImageDetailFragment fragment;

    ImageLongClickListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // No dialog appears until the fragment has an image URL.
        if (this.fragment.imageUrl != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getActivity());
            builder.setItems(new String[]{this.fragment.getResources().getString(R.string.save_picture)}, new SaveImageClickListener(this));
            builder.create().show();
        }

        // Returning true consumes the long press in every case, so no ordinary click follows it.
        return true;
    }
}
