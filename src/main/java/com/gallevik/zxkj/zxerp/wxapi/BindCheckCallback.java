/*
 * Handles the reply to a binding check for an openId fixed at construction. The activity's
 * response parser decides whether to log in with that openId or open the binding screen, and
 * request errors become a toast.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import android.util.Log;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.BindingWxActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BindCheckCallback extends StringCallback {
    final WXEntryActivity activity;
    final String openId;

    BindCheckCallback(WXEntryActivity activity, String openId) {
        this.activity = activity;
        this.openId = openId;
    }

    public void handleBindCheck(String response, int id) {
        Log.d(activity.logTag, "是否绑定openId" + response);
        // 已绑定则直接登录, 否则进入绑定页面
        if (activity.responseParser.checkResult(response) != null) {
            activity.loginWithOpenId(openId);
        } else {
            BindingWxActivity.start(activity, openId);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.push_down_out);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(e.getMessage());
    }

    @Override
    public void onResponse(Object response, int id) {
        handleBindCheck((String) response, id);
    }
}
