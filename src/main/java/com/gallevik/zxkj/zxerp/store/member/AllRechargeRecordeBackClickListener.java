/*
 * Click handler for the back icon, attached by AllRechargeRecordeBinding. Because it extends
 * DebouncingOnClickListener, ButterKnife filters rapid repeated taps before doClick forwards to
 * the activity's onClick.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllRechargeRecordeBackClickListener extends DebouncingOnClickListener {
    final AllRechargeRecordeBinding binding;
    final AllRechargeRecordeActivity activity;


    AllRechargeRecordeBackClickListener(AllRechargeRecordeBinding binding, AllRechargeRecordeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
