/*
 * Handles the change-login-password response for ModificateLoginActivity. It hides the loading
 * view. On an accepted response it shows the server's message, removes the saved user name and
 * password from preferences, and opens WXEntryActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.UpdataPwd;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class UpdatePasswordCallback extends StringCallback {

    final ModificateLoginActivity activity;

    UpdatePasswordCallback(ModificateLoginActivity modificateLoginActivity) {
        this.activity = modificateLoginActivity;
    }

    public void handleResponse(String response, int i) {
        // The loading view is hidden before the check, so it goes away on every response.
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("修改密码的response", response);
        if (this.activity.resultChecker.check(response) != null) {
            UpdataPwd updataPwd = new Gson().fromJson(response, UpdataPwd.class);
            Toast.makeText(this.activity, updataPwd.getMsg(), Toast.LENGTH_SHORT).show();
            // Both saved credential entries are removed before navigating, so the old password is
            // gone from preferences when WXEntryActivity starts.
            SpUtil.removePreference(this.activity, "user_name", "user_name");
            SpUtil.removePreference(this.activity, "password", "password");
            // This activity is not finished here, so it stays on the back stack beneath
            // WXEntryActivity.
            this.activity.startActivity(new Intent(this.activity, WXEntryActivity.class));
        }
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int i) {
        handleResponse(response, i);
    }
}
