/*
 * Caches one product row's five TextViews so ProductListAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.widget.TextView;

class ProductViewHolder {
    final ProductListAdapter adapter;
    TextView actualPriceView;
    TextView nameView;
    TextView numView;
    TextView priceView;
    TextView skuView;

    ProductViewHolder(ProductListAdapter adapter) {
        this.adapter = adapter;
    }
}
