/*
 * Push callback for ManagementActivity that only logs the success flag of the alias call; it
 * changes no state.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;

import com.umeng.message.UTrack;

// Push 回调
class PushAliasCallback implements UTrack.ICallBack {
    final ManagementActivity activity;

    PushAliasCallback(ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(boolean isSuccess, String message) {

        Log.d("ManagementActivity", "友盟推送接触关联" + isSuccess);
    }
}
