/*
 * Opens DeliveryActivity for the order number stored as a String tag on the clicked view.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.activity.DeliveryActivity;

class DeliveryClickListener implements View.OnClickListener {
    final OrderListAdapter outer;

    DeliveryClickListener(OrderListAdapter outerInstance) {
        outer = outerInstance;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String, or the cast fails.
        String orderSn = (String) v.getTag();
        DeliveryActivity.start(outer.activity, orderSn);
    }
}
