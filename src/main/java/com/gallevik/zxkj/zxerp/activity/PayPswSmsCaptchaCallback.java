/*
 * Handles the SMS code request from ModificatePayPswMesActivity. It shows the server's message and
 * stores the returned captcha in the activity's verifyCode. It then sets state to 60 and starts
 * CaptchaCountdownTask, which counts the send button down once per second.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SmsCaptchaBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PayPswSmsCaptchaCallback extends StringCallback {
    final ModificatePayPswMesActivity activity;
    final ProgressDialog progressDialog;

    PayPswSmsCaptchaCallback(ModificatePayPswMesActivity modificatePayPswMesActivity, ProgressDialog progressDialog) {
        this.activity = modificatePayPswMesActivity;
        this.progressDialog = progressDialog;
    }

    public void handleResponse(String response, int i) {
        // The dialog is dismissed first, so it closes on every response, whether or not the check
        // passes.
        this.progressDialog.dismiss();
        if (this.activity.resultChecker.check(response) != null) {
            SmsCaptchaBean smsCaptchaBean = new Gson().fromJson(response, SmsCaptchaBean.class);
            Toast.makeText(this.activity, smsCaptchaBean.getMsg(), Toast.LENGTH_SHORT).show();
            this.activity.verifyCode = smsCaptchaBean.getData().getCaptcha();
            // The countdown lasts 60 seconds: CaptchaCountdownTask shows 60 down to 1, then
            // restores the button when state reaches 0.
            this.activity.state = 60;
            // runOnUiThread runs the first tick at once when already on the UI thread and posts it
            // otherwise, so the button is only touched on that thread.
            this.activity.runOnUiThread(new CaptchaCountdownTask(this));
        }
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.progressDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int i) {
        handleResponse(response, i);
    }
}
