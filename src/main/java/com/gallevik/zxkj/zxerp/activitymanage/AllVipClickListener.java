/*
 * Forwards a click on the rl_all_vip row to VipDetailActivity.onClick with the clicked view, once
 * the debouncing base class lets the click through.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllVipClickListener extends DebouncingOnClickListener {
  final VipDetailBinding binding;
  final VipDetailActivity activity;

  AllVipClickListener(final VipDetailBinding binding, final VipDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
