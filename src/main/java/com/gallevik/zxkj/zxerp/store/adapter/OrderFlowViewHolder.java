/*
 * Caches the four TextViews and the pay-type ImageView of an order flow row, stored in the row's
 * tag by OrderFlowAdapter.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderFlowViewHolder {
    final OrderFlowAdapter adapter;
    public TextView payTypeText;
    public TextView orderTimeText;
    public TextView priceText;
    public TextView tradeText;
    public ImageView payTypeIcon;

    OrderFlowViewHolder(OrderFlowAdapter adapter) {
        this.adapter = adapter;
    }
}
