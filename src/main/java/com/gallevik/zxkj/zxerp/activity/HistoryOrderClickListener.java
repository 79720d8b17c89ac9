/*
 * Debounced click handler that VipCustomerDetailBinding attaches to the history-order row. It
 * passes the clicked view to VipCustomerDetailActivity.onClick, the same method the back view's
 * listener calls.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryOrderClickListener extends DebouncingOnClickListener {
  HistoryOrderClickListener(final VipCustomerDetailBinding binding, final VipCustomerDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  final VipCustomerDetailBinding binding;

  final VipCustomerDetailActivity activity;

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
