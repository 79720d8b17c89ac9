/*
 * Two-choice popup handler on the customer detail screen. The first option opens
 * InventoryLineActivity and the second opens GoodsLineActivity, each passed the activity's
 * customerId.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.region.popup.TwoChoiceListener;

class CustomerLineClickListener implements TwoChoiceListener {
    final CustomerDetailActivity activity;

    CustomerLineClickListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption(View v) {
        InventoryLineActivity.start(activity, activity.customerId);
    }

    @Override
    public void onSecondOption(View v) {
        GoodsLineActivity.start(activity, activity.customerId);
    }
}
