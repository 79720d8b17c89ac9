/*
 * Forwards clicks on the back view to ModifyQQActivity.onClick with that view, after
 * DebouncingOnClickListener filters out repeat clicks.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyQQBackClickListener extends DebouncingOnClickListener {
  final ModifyQQActivityBinding binding;
  final ModifyQQActivity activity;

  ModifyQQBackClickListener(ModifyQQActivityBinding binding, ModifyQQActivity activity) {
      this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
