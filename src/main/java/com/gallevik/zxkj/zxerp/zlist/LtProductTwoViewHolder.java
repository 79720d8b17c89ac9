/*
 * Caches the picture, name and nested list views of one LtProductTwoAdapter row, so recycled rows
 * skip the lookups.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class LtProductTwoViewHolder {
    public ImageView picture;
    public TextView nameView;
    public ListView subList;


    final LtProductTwoAdapter adapter;

    LtProductTwoViewHolder(LtProductTwoAdapter adapter) {

        this.adapter = adapter;
    }

}
