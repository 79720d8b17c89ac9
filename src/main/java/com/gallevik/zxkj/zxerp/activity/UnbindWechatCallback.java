/*
 * Handles the unbind reply for DistributorActivity. When the responseChecker accepts the body, it
 * shows a confirmation toast and hides the unbind button so it cannot be pressed again. Network
 * errors only show a toast and leave the button as it was.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class UnbindWechatCallback extends StringCallback {
    final DistributorActivity activity;

    UnbindWechatCallback(DistributorActivity distributorActivity) {
        this.activity = distributorActivity;
    }

    public void handleUnbindResult(String response, int i) {
        if (this.activity.responseChecker.checkResponse(response) != null) {
            Toast.makeText(this.activity, "微信解除绑定", Toast.LENGTH_SHORT).show();
            this.activity.unbindButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int i) {
        handleUnbindResult((String) response, i);
    }
}
