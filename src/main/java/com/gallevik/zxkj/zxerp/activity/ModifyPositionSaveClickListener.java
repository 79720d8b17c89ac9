/*
 * Forwards save-view clicks to ModifyPositionActivity.onClick with that view, after
 * DebouncingOnClickListener filters out repeat clicks. The same onClick also receives the back
 * view's clicks.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPositionSaveClickListener extends DebouncingOnClickListener {
  final ModifyPositionActivityBinding binding;
  final ModifyPositionActivity activity;

  ModifyPositionSaveClickListener(ModifyPositionActivityBinding binding, ModifyPositionActivity activity) {
      this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
