/*
 * Holds nine text views, all null until OrderPayAdapter assigns them, plus a final reference back
 * to that adapter.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.TextView;

/**
 * Holds the row views that OrderPayAdapter binds.
 */
class PayInfoViewHolder {
    TextView payStatus;
    TextView payMoney;
    TextView payTime;
    TextView orderPayText;
    TextView bankName;
    TextView accountName;
    TextView cardNo;
    TextView tradeNo;
    TextView remarks;

    final OrderPayAdapter adapter;

    PayInfoViewHolder(OrderPayAdapter adapter) {
        this.adapter = adapter;
    }
}
