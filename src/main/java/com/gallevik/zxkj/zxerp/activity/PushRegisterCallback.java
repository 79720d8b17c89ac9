/*
 * Callback for a Umeng UTrack call made from MoreInfoActivity. It only logs the boolean result and
 * ignores the message text.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;

import com.umeng.message.UTrack;

class PushRegisterCallback implements UTrack.ICallBack {
  final MoreInfoActivity activity;

  PushRegisterCallback(MoreInfoActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onMessage(boolean result, String message) {
    Log.d("MoreInfoActivity", result + "");
  }
}
