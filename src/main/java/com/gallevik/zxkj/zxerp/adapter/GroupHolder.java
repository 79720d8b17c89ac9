/*
 * View holder for one list row. It holds price fields for a product summary, the controls of a
 * trade record row, and a reference to the TradeRecordAdapter that owns it.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupHolder {
    RelativeLayout checkLayout;
    TextView  titleView;
    TextView  stockView;
    TextView minPriceView;
    TextView maxPriceView;
    TextView  priceView;
    TextView  wholePriceView;
    // 交易记录行的控件
    TextView dateView;
    TextView balanceView;
    TextView amountView;
    TextView signView;
    TextView orderSnView;
    TextView typeView;
    RelativeLayout orderLayout;

    final TradeRecordAdapter owner;

    GroupHolder(TradeRecordAdapter owner) {
        this.owner = owner;
    }

}
