/*
 * Receives the reply of a login request for WXEntryActivity and reads and writes that activity's
 * fields directly. On success, the token from the reply is saved to shared preferences along with
 * the activity's username and password, and then fetchAccountInfo is called with the token. On
 * failure the login button shakes. The progress view is hidden in every case, including network
 * errors.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.LogInBean;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OpenIdLoginCallback extends StringCallback {
    final WXEntryActivity activity;

    OpenIdLoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    public void handleLoginResponse(String response, int id) {
        activity.progressView.setVisibility(View.GONE);
        // 响应中含有token, 不写入日志
        Log.d(activity.logTag, "微信登录的response");
        // 登录成功 在登录成功后设置sp值
        if (activity.responseParser.checkResult(response) != null) {
            Gson gson = new Gson();
            LogInBean userInfo = gson.fromJson(response, LogInBean.class);
            // The chain expects data and token_info in any reply that passed checkResult; if
            // either is missing, a NullPointerException is thrown here.
            String token = userInfo.getData().getToken_info().getAccess_token();
            SpUtil.putStringPreference(activity, "user_name", "user_name", activity.username);
            SpUtil.putStringPreference(activity, "password", "password", activity.password);
            // The preferences are written before fetchAccountInfo, so they are already stored when
            // the account request starts.
            SpUtil.putStringPreference(activity, "token", "token", token);
            //获取客户信息, 需要token
            activity.fetchAccountInfo(token);
        } else {
            // 登录失败, 抖动登录按钮
            Animation shake = activity.createShakeAnimation();
            activity.loginButton.startAnimation(shake);

        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(e.getMessage());
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        // The library hands over the body as Object; as a StringCallback it is always a String
        // here.
        handleLoginResponse((String) response, id);
    }
}
