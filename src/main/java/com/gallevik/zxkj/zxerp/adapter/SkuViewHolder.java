/*
 * Shared by several SKU adapters, so its adapter field has the common BaseAdapter type, and code
 * that needs a concrete adapter must cast it. The fields form separate groups with overlapping
 * roles: an adapter sets only its own group, and every other field stays null. The last group
 * repeats CardViewHolder's field names.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;

/**
 * Holds the SKU row views that SkuAdapter, SkuListAdapter and SkuListAdapter2 bind; each adapter uses its own set of fields.
 */
class SkuViewHolder {
    TextView styleView;
    TextView priceView;
    RelativeLayout stockLayout;
    RelativeLayout noStockLayout;
    RelativeLayout inStockLayout;
    TextView minBuyView;
    LinearLayout minBuyLayout;
    TextView maxBuyView;
    LinearLayout maxBuyLayout;
    TextView stockView;
    TextView addView;
    TextView decreaseView;
    TextView increaseView;
    ExtendedEditText countEdit;
    ExtendedEditText countInput;
    TextView zeroCountView;
    ExtendedEditText quantityEdit;
    TextView zeroHint;
    TextView minusButton;
    TextView styleNameView;
    RelativeLayout inputLayout;
    TextView styleText;
    TextView priceText;
    RelativeLayout stockContainer;
    RelativeLayout outOfStockView;
    RelativeLayout inStockView;
    TextView stockText;
    TextView minBuyText;
    LinearLayout minBuyContainer;
    TextView maxBuyText;
    LinearLayout maxBuyContainer;
    TextView plusButton;

    /**
     * Fixed at construction. A cast back to SkuAdapter, SkuListAdapter or SkuListAdapter2 is only
     * valid for the adapter that created the holder.
     */
    final BaseAdapter adapter;

    SkuViewHolder(BaseAdapter adapter) {
        this.adapter = adapter;
    }
}
