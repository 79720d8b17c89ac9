/*
 * Dialog button handler that opens the account-collection screen with the activity's current
 * orderSn and totalPrice, which are read at click time, and the mobile captured at construction.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.DialogInterface;

import com.gallevik.zxkj.zxerp.store.billing.AccountCollectionActivity;

class AccountCollectionClickListener implements DialogInterface.OnClickListener {
    final MemberBalanceTwoActivity activity;
    final String mobile;
    AccountCollectionClickListener(MemberBalanceTwoActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AccountCollectionActivity.start(activity, activity.orderSn, mobile, activity.totalPrice);
    }
}
