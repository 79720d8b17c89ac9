/*
 * Sends a debounced click on the iv_back view to VipDetailActivity.onClick, which receives the
 * view itself so it can decide what to do.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final VipDetailBinding binding;
  final VipDetailActivity activity;

  BackClickListener(final VipDetailBinding binding, final VipDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
