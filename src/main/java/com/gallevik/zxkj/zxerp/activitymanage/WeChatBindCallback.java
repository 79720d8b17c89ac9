/*
 * Handles the reply to a bind request on ManagementActivity. When responseChecker accepts it,
 * WXEntryActivity is started and the current activity is finished. A rejected reply or a network
 * error leaves the user on the same screen.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.Toast;

import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class WeChatBindCallback extends StringCallback {
    final ManagementActivity activity;

    WeChatBindCallback(ManagementActivity activity) {
        this.activity = activity;
    }

    public void handleBindResponse(String response, int id) {

        String result = activity.responseChecker.check(response);
        if (result != null) {
            WXEntryActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(String response, int id) {
        handleBindResponse(response, id);
    }
}
