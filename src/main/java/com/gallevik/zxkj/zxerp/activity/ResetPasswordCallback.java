/*
 * Handles the reply to a new-password request from SetNewPsdActivity. When the reply is accepted,
 * it clears the saved user_name and password preferences and moves to WXEntryActivity. A network
 * error or a rejected reply only hides the loading view.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ResetPasswordCallback extends StringCallback {
    final SetNewPsdActivity activity;

    ResetPasswordCallback(SetNewPsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResetResult((String) response, id);
    }

    public void handleResetResult(String response, int id){
        activity.loadingView.setVisibility(View.GONE);
        // A null result from responseChecker ends handling here and leaves the user on this
        // screen.
        if (activity.responseChecker.check(response) == null) {
            return;
        }
        Log.d("忘记登录密码的response", response);
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        // Both saved credential entries are removed so none of the stored values remain once the
        // password has changed.
        SpUtil.removePreference(activity, "user_name", "user_name");
        SpUtil.removePreference(activity, "password", "password");
        Intent intent = new Intent(activity, WXEntryActivity.class);
        // finish and startActivity both take effect after this method returns, so calling finish
        // first still opens the next screen; the override sets the slide animations for that
        // change of screen.
        activity.finish();
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_horizontal_left_splash_out, R.anim.anim_horizontal_right_splash_in);
    }
}
