/*
 * Forwards clicks on the save view to ModifyNameActivity.onClick with that view, after
 * DebouncingOnClickListener filters out repeats. The same onClick also receives back-view clicks.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNameSaveClickListener extends DebouncingOnClickListener {
  final ModifyNameActivityBinding binding;
  final ModifyNameActivity activity;

  ModifyNameSaveClickListener(ModifyNameActivityBinding binding, ModifyNameActivity activity) {
      this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
