/*
 * Handles the SMS code request for BindEmlActivity. It dismisses the progress dialog. On an
 * accepted response it sets countdownSeconds to 60 and starts CountdownTask on the UI thread for
 * the resend countdown.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SmsCaptchaBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SmsCaptchaCallback extends StringCallback {

    final BindEmlActivity activity;
    final ProgressDialog progressDialog;

    SmsCaptchaCallback(BindEmlActivity bindEmlActivity, ProgressDialog progressDialog) {
        this.activity = bindEmlActivity;
        this.progressDialog = progressDialog;
    }

    public void handleResponse(String response, int i) {
        // The dialog is dismissed first, so it closes on every response, whether or not the check
        // passes.
        this.progressDialog.dismiss();
        if (this.activity.resultChecker.check(response) != null) {
            SmsCaptchaBean smsCaptchaBean = new Gson().fromJson(response, SmsCaptchaBean.class);
            // The countdown is set before CountdownTask starts, because the task reads
            // countdownSeconds from the activity.
            this.activity.countdownSeconds = 60;
            this.activity.runOnUiThread(new CountdownTask(this));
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
