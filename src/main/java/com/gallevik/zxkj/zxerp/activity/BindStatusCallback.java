/*
 * Shows or hides DistributorActivity's unbind button from a bind-status reply. Code 0 in the
 * parsed CommonBean shows the button, and any other code hides it.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommonBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BindStatusCallback extends StringCallback {
    final DistributorActivity activity;

    BindStatusCallback(DistributorActivity distributorActivity) {
        this.activity = distributorActivity;
    }

    public void handleBindStatus(String response, int i) {
        // This handler skips responseChecker and reads the code directly, so a non-zero code only
        // hides the button.
        if (new Gson().fromJson(response, CommonBean.class).getCode() == 0) {
            this.activity.unbindButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.unbindButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        // On network failure the button keeps its current visibility.
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int i) {
        handleBindStatus((String) response, i);
    }
}
