/*
 * Caches the views of one ProductTwoAdapter row, filled once on inflation, so recycled rows skip
 * findViewById.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class ProductTwoViewHolder {
    public ImageView picture;
    public TextView nameView;
    public TextView skuView;
    public TextView priceView;
    public TextView quantityView;
    public ListView subList;


    final ProductTwoAdapter adapter;

    ProductTwoViewHolder(ProductTwoAdapter adapter) {

        this.adapter = adapter;
    }
}
