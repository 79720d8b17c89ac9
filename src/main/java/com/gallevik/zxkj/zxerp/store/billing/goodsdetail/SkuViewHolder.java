/*
 * Holder with no logic for one SKU row: the view fields, including the hour, minute and second
 * texts and the countdown layout, start null and are assigned and read by outside code.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one SKU row of SkuAdapter; the add and input listeners update its count
 * controls.
 */
class SkuViewHolder {
    /**
     * Final and set once, so listeners that hold the row can reach the SkuAdapter that owns it.
     */
    final SkuAdapter adapter;

    TextView specText;
    TextView priceText;
    TextView vipPriceText;
    RelativeLayout soldOutLayout;
    RelativeLayout inStockLayout;
    RelativeLayout limitLayout;
    TextView stockText;
    TextView emptyAddButton;
    TextView minusButton;
    TextView addButton;
    TextView countText;
    TextView activityPriceText;
    TextView hourText;
    TextView minuteText;
    TextView secondText;
    TextView activityTimeText;
    TextView normalLabel;
    LinearLayout countdownLayout;

    SkuViewHolder(SkuAdapter adapter) {
        this.adapter = adapter;
    }
}
