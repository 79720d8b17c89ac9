/*
 * Receives the result of a push-service tracking call and only logs whether it succeeded, under
 * the activity's TAG.
 */
package com.gallevik.zxkj.zxerp.store;

import android.util.Log;

import com.umeng.message.UTrack;

class PushTagCallback implements UTrack.ICallBack {
  final StoreActivity activity;

  PushTagCallback(StoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMessage(boolean isSuccess, String message) {
    Log.d(activity.TAG, "友盟推送接触关联" + isSuccess);
  }
}
