/*
 * Debounced click handler that the binder attaches to the back view; each click it accepts is
 * forwarded to the activity's onClick, and the stored binder is never read here.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final PayStatusBinder binder;
    final PayStatusActivity activity;

    BackClickListener(PayStatusBinder binder, PayStatusActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick();
  }
}// BackClickListener
