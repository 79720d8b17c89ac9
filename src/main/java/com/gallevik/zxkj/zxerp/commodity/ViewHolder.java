/*
 * Plain holder for the views of one product card. Its view fields start null until they are
 * assigned, and the owning CommodityAdapter is fixed when the holder is constructed.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the product card views that CommodityAdapter binds.
 */
class ViewHolder {
    ImageView picImage;
    ImageView buyImage;
    ImageView soldOutImage;
    TextView nameText;
    TextView wholePriceText;
    TextView minPriceHeadText;
    TextView minPriceTailText;
    TextView maxPriceHeadText;
    TextView maxPriceTailText;
    TextView saleNumText;
    RelativeLayout soldOutLayout;

    final CommodityAdapter adapter;

    ViewHolder(CommodityAdapter adapter) {
        this.adapter = adapter;
    }
}
