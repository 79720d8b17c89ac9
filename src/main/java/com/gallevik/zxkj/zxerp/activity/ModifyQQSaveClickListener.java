/*
 * Forwards save-view clicks to ModifyQQActivity.onClick with that view, after
 * DebouncingOnClickListener filters out repeats. The back view's clicks reach the same method.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyQQSaveClickListener extends DebouncingOnClickListener {
  final ModifyQQActivityBinding binding;
  final ModifyQQActivity activity;

  ModifyQQSaveClickListener(ModifyQQActivityBinding binding, ModifyQQActivity activity) {
      this.binding = binding;
      this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
