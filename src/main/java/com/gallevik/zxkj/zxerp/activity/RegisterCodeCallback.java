/*
 * Handles the reply to RegisterActivity's verification-code request. The loading view is hidden on
 * both paths; a rejected reply leaves the screen unchanged, and a network error shows a toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 注册时发送验证码的回调：成功后提示验证码已发送
 */
class RegisterCodeCallback extends StringCallback {
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        if (activity.responseChecker.checkResponse(response) != null) {
            // Nothing else changes on success; only the toast is shown.
            Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
