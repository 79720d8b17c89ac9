/*
 * Caches one product row's image, title and nested SKU list so that recycled rows skip
 * findViewById.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class GoodsListViewHolder2 {
    public ImageView picture;
    public TextView title;
    public ListView skuList;
    final GoodsListAdapter2 owner;

    GoodsListViewHolder2(GoodsListAdapter2 owner) {
        this.owner = owner;
    }
}
