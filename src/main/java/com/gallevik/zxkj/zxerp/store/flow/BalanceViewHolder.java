/*
 * Holds the five text views of one balance row and the OrderProductAdapter passed in when the
 * holder is built.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.widget.TextView;

class BalanceViewHolder {
    TextView phoneView;
    TextView nameView;
    TextView dateView;
    TextView amountView;
    TextView balanceView;
    final OrderProductAdapter activity;

    BalanceViewHolder(OrderProductAdapter activity) {
        this.activity = activity;
    }
}
