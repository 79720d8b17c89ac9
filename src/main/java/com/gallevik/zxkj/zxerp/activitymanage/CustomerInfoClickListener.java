/*
 * Passes a debounced click on the rl_customer_info row to VipDetailActivity.onClick with the
 * clicked view, the same path the other three detail-screen listeners use.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomerInfoClickListener extends DebouncingOnClickListener {
  final VipDetailBinding binding;
  final VipDetailActivity activity;

  CustomerInfoClickListener(final VipDetailBinding binding, final VipDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
