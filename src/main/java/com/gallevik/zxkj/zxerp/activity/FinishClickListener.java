/*
 * Click handler that closes NetworkActivity when its view is tapped.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final NetworkActivity activity;

  FinishClickListener(NetworkActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
