/*
 * Holds one product row's views, including a ListView meant for SKUs, so recycled rows skip
 * findViewById.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class ProductViewHolder {
    public TextView nameView;
    public TextView skuView;
    public TextView priceView;
    public TextView quantityView;
    public ImageView imageView;
    public ListView skuListView;
    final ProductAdapter adapter;

    ProductViewHolder(ProductAdapter adapter) {
        this.adapter = adapter;
    }
}
