/*
 * Copies the checked state of a compound button into the activity's useCoupon flag: true when
 * checked, false when cleared. The choice is then held in a field instead of being read from the
 * view.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.widget.CompoundButton;

class CouponUseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CouponUseActivity activity;

    CouponUseCheckListener(CouponUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
//            如果点击的是使用该优惠券
            activity.useCoupon = true;
        } else {
//            如果点击不使用该优惠券
            activity.useCoupon = false;
        }
    }
}
