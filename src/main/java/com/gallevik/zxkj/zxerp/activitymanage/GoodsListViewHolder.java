/*
 * Keeps the image and four text views of one goods list row, so GoodsListAdapter can refill a
 * recycled row without looking its views up again.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsListViewHolder {
    public ImageView image;
    public TextView name;
    public TextView price;
    public TextView spec;
    public TextView quantity;
    final GoodsListAdapter adapter;

    GoodsListViewHolder(GoodsListAdapter adapter) {
        this.adapter = adapter;
    }
}
