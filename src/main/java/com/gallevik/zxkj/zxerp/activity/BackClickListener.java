/*
 * Debounced click handler that VipCustomerDetailBinding attaches to the back view.
 * DebouncingOnClickListener filters out rapid repeat taps, and each accepted click is passed
 * unchanged to VipCustomerDetailActivity.onClick.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  BackClickListener(final VipCustomerDetailBinding binding, final VipCustomerDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final VipCustomerDetailBinding binding;

  final VipCustomerDetailActivity activity;

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
