/*
 * Two-choice popup handler for the customer detail screen. The first option opens
 * ModifyCustomerActivity with the activity's parsed customerDetail, and the second opens
 * ModifyCustomerPwActivity with its customerId.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.region.popup.TwoChoiceListener;

class CustomerEditClickListener implements TwoChoiceListener {
    final CustomerDetailActivity activity;

    CustomerEditClickListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption(View v) {
        ModifyCustomerActivity.start(activity, activity.customerDetail);
    }

    @Override
    public void onSecondOption(View v) {
        ModifyCustomerPwActivity.start(activity, activity.customerId);
    }
}
