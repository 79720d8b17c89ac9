/*
 * Caches the image view and the five text views of one return-product row.
 * OrderReturnProductAdapter.getView fills these fields once per inflated row and reads them back
 * on reuse.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderReturnProductViewHolder {
    public TextView orderSnView;
    public ImageView productImage;
    public TextView productNameView;
    public TextView priceView;
    public TextView skuView;
    public TextView quantityView;
    final OrderReturnProductAdapter adapter;

    OrderReturnProductViewHolder(OrderReturnProductAdapter adapter) {
        this.adapter = adapter;
    }
}
