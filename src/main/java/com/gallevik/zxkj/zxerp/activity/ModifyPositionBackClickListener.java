/*
 * Forwards clicks on the back view to ModifyPositionActivity.onClick with that view, after
 * DebouncingOnClickListener filters out repeat clicks. The binding reference is stored only.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPositionBackClickListener extends DebouncingOnClickListener {
  final ModifyPositionActivityBinding binding;
  final ModifyPositionActivity activity;

  ModifyPositionBackClickListener(ModifyPositionActivityBinding binding, ModifyPositionActivity activity) {
      this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
