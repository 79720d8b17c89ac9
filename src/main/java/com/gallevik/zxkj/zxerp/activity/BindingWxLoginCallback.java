/*
 * Handles the reply to a login request made from the WeChat binding screen. The progress view is
 * hidden first, then the body is tested with the activity's checker. An accepted body is parsed
 * with Gson, and its user id and access token are handed to bindOpenId. A refused body shakes the
 * login button instead. A network failure shows a toast and also hides the progress view.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.LogInBean;
import com.gallevik.zxkj.zxerp.bean.Token_Info;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BindingWxLoginCallback extends StringCallback {
  final BindingWxActivity activity;

  BindingWxLoginCallback(BindingWxActivity activity) {
    this.activity = activity;
  }

  public void handleResponse(String response, int i) {
    this.activity.progressView.setVisibility(View.GONE);
    // The response carries the access token, so only the event is logged.
    Log.d(this.activity.TAG, "登录的response");
    // A non-null result from checker.check counts as an accepted login. Any other result takes the
    // shake branch.
    if (activity.checker.check(response) != null) {
      LogInBean logInBean = new Gson().fromJson(response, LogInBean.class);
      // getData() and getToken_info() are used without null checks, so an accepted body that lacks
      // either object throws here.
      Token_Info token_info = logInBean.getData().getToken_info();
      String user_id = token_info.getUser_id();
      String access_token = token_info.getAccess_token();
      this.activity.bindOpenId(user_id, access_token);
      return;
    } else {
      // The shake on the login button is the only feedback on this path; no toast is shown.
      Animation shakeAnimation = this.activity.shakeAnimation();
      this.activity.loginButton.startAnimation(shakeAnimation);
      return;
    }
  }

  @Override
  public void onError(Call call, Exception exception, int i) {
    Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    this.activity.progressView.setVisibility(View.GONE);
  }

  @Override
  public void onResponse(String response, int i) {
    handleResponse(response, i);
  }
}
