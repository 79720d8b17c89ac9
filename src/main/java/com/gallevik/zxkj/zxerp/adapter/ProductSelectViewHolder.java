/*
 * Has the same fields as ProductSelectAltViewHolder; only the adapter type differs. Views stay
 * null until ProductSelectAdapter sets them, and the final adapter field is fixed at construction.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the row views that ProductSelectAdapter binds.
 */
class ProductSelectViewHolder {
    ImageView productImage;
    ImageView addToCartButton;
    ImageView soldOutImage;
    TextView nameView;
    TextView originalPriceView;
    TextView priceView;
    TextView priceDecimalView;
    TextView maxPriceView;
    TextView maxPriceDecimalView;
    TextView salesView;
    RelativeLayout soldOutLayout;

    final ProductSelectAdapter adapter;

    ProductSelectViewHolder(ProductSelectAdapter adapter) {
        this.adapter = adapter;
    }
}
