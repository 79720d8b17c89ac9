/*
 * Has the same fields as ProductSelectViewHolder but is typed to ProductSelectAltAdapter, so each
 * adapter keeps its own holder class. The fields hold nothing until the adapter assigns them.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the row views that ProductSelectAltAdapter binds.
 */
class ProductSelectAltViewHolder {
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

    final ProductSelectAltAdapter adapter;

    ProductSelectAltViewHolder(ProductSelectAltAdapter adapter) {
        this.adapter = adapter;
    }
}
