/*
 * Debounced click handler for the back view of SeeVipPriceActivity, created by SeeVipPriceBinding.
 * Extending DebouncingOnClickListener collapses rapid repeated taps into one call of the
 * activity's onClick.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeVipPriceBackClickListener extends DebouncingOnClickListener {
    final SeeVipPriceBinding binding;
    final SeeVipPriceActivity activity;

    SeeVipPriceBackClickListener(SeeVipPriceBinding seeVipPriceBinding, SeeVipPriceActivity seeVipPriceActivity) {
        this.binding = seeVipPriceBinding;
        this.activity = seeVipPriceActivity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick();
    }
}
