/*
 * Reads the order number from the clicked view's String tag and asks the owning OrderListAdapter
 * to load that order.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter outer;

    OrderItemClickListener(OrderListAdapter outerInstance) {
        outer = outerInstance;
    }

    @Override
    public void onClick(View v) {
        String orderSn = (String) v.getTag();
        outer.loadOrderInfo(orderSn);
    }
}
