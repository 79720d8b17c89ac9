/*
 * Receives the result of a download and moves it onto the UI thread with runOnUiThread. It posts
 * SaveSuccessRunnable on completion and SaveFailureRunnable on error, and both reach the activity
 * through this listener.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.utils.DownloadListener;

class SaveResultListener implements DownloadListener {
  SaveResultListener(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public void onComplete() {
    activity.runOnUiThread(new SaveSuccessRunnable(this));
  }

  @Override public void onError() {
    activity.runOnUiThread(new SaveFailureRunnable(this));
  }
}
