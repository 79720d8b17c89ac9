/*
 * Handles the result of the username/password request started by WXEntryActivity.login. Both
 * outcomes hide the progress view. A response that loadingDialog.checkResponse accepts is parsed
 * for the access token; the credentials and the token are stored in preferences and the account
 * list request starts. Any other response shakes the login button.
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

class LoginCallback extends StringCallback {
    final WXEntryActivity activity;

    LoginCallback(WXEntryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showToast(e.getMessage());
        //关闭加载动画
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        handleLoginResponse(response, id);
    }

    public void handleLoginResponse(String response, int id) {
        //关闭加载动画
        activity.progressView.setVisibility(View.GONE);
        // 响应中含有access_token，不写入日志
        Log.d(activity.logTag, "登录的response");

        //登录成功
        if (activity.loadingDialog.checkResponse(response) != null) {
            LogInBean info = new Gson().fromJson(response, LogInBean.class);
            String access_token = info.getData().getToken_info().getAccess_token();

            //保存用户名和密码，用于免密登录
            SpUtil.putStringPreference(activity, "user_name", "user_name", activity.username);
            SpUtil.putStringPreference(activity, "password", "password", activity.password);
            // username and password were copied from the input boxes in onClick just before login
            // ran. Each value goes to a preference file and key of the same name before
            // fetchAccountInfo starts.
            SpUtil.putStringPreference(activity, "token", "token", access_token);
            //获取关联用户列表
            activity.fetchAccountInfo(access_token);

        } else {
            //登录失败
            final Animation shakeAnimation = activity.createShakeAnimation();
            activity.loginButton.startAnimation(shakeAnimation);
        }
    }
}
