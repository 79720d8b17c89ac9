/*
 * Caches a grid cell's ImageView so PhotoGridAdapter can rebind a recycled view without looking
 * the image up again.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.ImageView;

class PhotoViewHolder {
    ImageView image;
    final PhotoGridAdapter adapter;

    PhotoViewHolder(PhotoGridAdapter adapter){
        this.adapter = adapter;
    }
}
