/*
 * Mirrors a compound button's checked state into the isBalance field of the MemberBalanceActivity
 * it was built with: checked sets the field to true, unchecked sets it to false.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.widget.CompoundButton;

/**
 * 余额与优惠券开关
 */
class BalanceCouponSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private MemberBalanceActivity activity;

    BalanceCouponSwitchListener(MemberBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            activity.isBalance = true;
        } else {
            activity.isBalance = false;
        }
    }
}
