/*
 * Holder with no logic: its view fields start null and are assigned and read by outside code.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one scanned product row of ScanCodeAdapter.
 */
class ScanItemViewHolder {
    /**
     * Final and set once, giving code that holds the row a route back to ScanCodeAdapter.
     */
    final ScanCodeAdapter adapter;

    ImageView addButton;
    ImageView soldOutImage;
    ImageView productImage;
    TextView nameText;
    TextView marketPriceText;
    TextView priceText;
    TextView stockUnitText;
    TextView priceUnitText;
    TextView stockText;
    TextView soldNumText;
    TextView realStockText;
    TextView activityTab1;
    TextView activityTab2;
    RelativeLayout maskLayout;

    ScanItemViewHolder(ScanCodeAdapter adapter) {
        this.adapter = adapter;
    }
}
