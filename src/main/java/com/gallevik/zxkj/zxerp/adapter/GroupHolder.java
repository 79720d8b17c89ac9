package com.gallevik.zxkj.zxerp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder for TradeRecordAdapter rows, kept with a reference to that adapter.
 */
class GroupHolder {
    RelativeLayout checkLayout;
    TextView  titleView;
    TextView  stockView;
    TextView minPriceView;
    TextView maxPriceView;
    TextView  priceView;
    TextView  wholePriceView;

    final TradeRecordAdapter owner;

    GroupHolder(TradeRecordAdapter owner) {
        this.owner = owner;
    }

}
