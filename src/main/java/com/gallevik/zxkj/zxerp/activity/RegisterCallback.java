/*
 * Handles the reply to RegisterActivity's registration request. The loading view is hidden in
 * every case, and only an accepted reply closes the screen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 注册的回调：成功后回到登录界面
 */
class RegisterCallback extends StringCallback {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        // The spinner is hidden first on every path, whatever the reply.
        activity.loadingView.setVisibility(View.GONE);
        if (activity.responseChecker.checkResponse(response) != null) {
            Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
            // A rejected reply skips this, so the form stays open with what the user typed.
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
