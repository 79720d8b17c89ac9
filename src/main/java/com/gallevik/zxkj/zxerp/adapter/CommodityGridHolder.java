/*
 * Fields are filled by CommodityGridAdapter and stay null until then. It has the same fields as
 * CommodityHolder, but the two are separate types, each tied to its own adapter by the final
 * field.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the row views that CommodityGridAdapter binds.
 */
class CommodityGridHolder {
    ImageView image;
    ImageView cartIcon;
    ImageView soldOutIcon;
    TextView nameView;
    TextView oldPriceView;
    TextView priceView;
    TextView rangeView;
    TextView rangeDecimalView;
    TextView priceDecimalView;
    TextView soldView;
    RelativeLayout stockLayout;

    final CommodityGridAdapter adapter;

    CommodityGridHolder(CommodityGridAdapter adapter) {
        this.adapter = adapter;
    }
}
