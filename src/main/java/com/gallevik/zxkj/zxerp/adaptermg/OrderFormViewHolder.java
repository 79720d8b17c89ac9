/*
 * Holds eight public text views for one order row, all null until OrderFormAdapter assigns them.
 * owner ties the holder to that adapter for its whole life.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.TextView;

/**
 * Caches one order row's views in the row's tag, so recycled rows skip findViewById.
 */
class OrderFormViewHolder {
    final OrderFormAdapter owner;

    public TextView orderSnView;
    public TextView orderStatusView;
    public TextView customerNameView;
    public TextView createdAtView;
    public TextView amountView;
    public TextView productCountView;
    public TextView payStatusView;
    public TextView extraView;

    OrderFormViewHolder(OrderFormAdapter adapter) {
        this.owner = adapter;
    }
}
