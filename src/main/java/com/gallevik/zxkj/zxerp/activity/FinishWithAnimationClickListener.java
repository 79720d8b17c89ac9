/*
 * Closes NetworkActivity on click. The override after finish() replaces the default exit
 * transition with the in_from_left and out_to_right animations.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.R;

class FinishWithAnimationClickListener implements View.OnClickListener {
  final NetworkActivity activity;

  FinishWithAnimationClickListener(NetworkActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
    activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
  }
}
