/*
 * Handles the change-payment-password response for ModificatePayPswActivity. It hides the loading
 * view, and on an accepted response it shows the server's message and closes the screen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommonBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PayPswUpdateCallback extends StringCallback {

    final ModificatePayPswActivity activity;

    PayPswUpdateCallback(ModificatePayPswActivity modificatePayPswActivity) {
        this.activity = modificatePayPswActivity;
    }

    public void handleResponse(String response, int i) {
        // The loading view is hidden before the check, so it goes away even when the response is
        // rejected and the screen stays open.
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("修改支付密码的response", response);
        if (this.activity.resultChecker.check(response) != null) {
            CommonBean commonBean = new Gson().fromJson(response, CommonBean.class);
            // The toast text comes from the server's msg field rather than a fixed string.
            Toast.makeText(this.activity, commonBean.getMsg(), Toast.LENGTH_SHORT).show();
            this.activity.finish();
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
