/*
 * Receives the result of binding the Umeng push alias for SwitchUserActivity and only logs whether
 * the binding succeeded.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;

import com.umeng.message.UTrack;

/**
 * @desc 友盟推送关联结果回调
 */
class PushAliasCallback implements UTrack.ICallBack {
    final SwitchUserActivity activity;

    PushAliasCallback(SwitchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(boolean isSuccess, String message) {
        Log.d("SwitchUserActivity", "友盟推送关联" + isSuccess);
    }
}
