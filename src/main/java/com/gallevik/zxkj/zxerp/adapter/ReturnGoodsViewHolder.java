/*
 * The adapter field is typed as BaseAdapter, so both adapters can build this holder. The two
 * groups of fields serve the two adapters, so any field an adapter does not set stays null and
 * must not be read by that adapter.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the row views that ReturnGoodsAdapter and ReturnGoodsAdapter2 bind; each adapter uses its own set of fields.
 */
class ReturnGoodsViewHolder {
    ImageView productImage;
    TextView snView;
    TextView nameView;
    TextView priceView;
    TextView skuView;
    TextView quantityView;
    TextView statusView;
    TextView detailButton;
    ImageView image;
    TextView returnSn;
    TextView productName;
    TextView price;
    TextView skuStr;
    TextView detailText;
    TextView statusText;
    TextView actionButton;

    final BaseAdapter adapter;

    ReturnGoodsViewHolder(BaseAdapter adapter) {
        this.adapter = adapter;
    }
}
