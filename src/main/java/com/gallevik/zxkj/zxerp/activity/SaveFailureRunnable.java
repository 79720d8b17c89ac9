/*
 * Runs on the UI thread when SaveResultListener.onError fires; it hides the activity's header view
 * and shows a save-failed message.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class SaveFailureRunnable implements Runnable {
  SaveFailureRunnable(final SaveResultListener listener) {
    this.listener = listener;
  }

  final SaveResultListener listener;

  @Override public void run() {
    listener.activity.headerView.setVisibility(View.GONE);
    listener.activity.showMessage("保存失败");
  }
}
