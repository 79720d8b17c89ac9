/*
 * Handles the SMS code request for BindMobileActivity. The progress dialog passed in is dismissed
 * on failure or reply. An accepted reply sets the activity's countdownSeconds and hands a
 * CountdownRunnable to the UI thread.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SmsCaptchaBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SmsCaptchaCallback2 extends StringCallback {
    final ProgressDialog progressDialog;
    final BindMobileActivity activity;

    SmsCaptchaCallback2(BindMobileActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

    public void handleResponse(String response, int id) {

        Log.d("获取验证码的的response", response);

        // Dismissed before parsing, so a rejected reply also closes the dialog.
        progressDialog.dismiss();

        if (activity.responseParser.parse(response) != null) {

            Gson gson = new Gson();
            SmsCaptchaBean smsCaptchaBean = gson.fromJson(response, SmsCaptchaBean.class);

            // restart the resend countdown at 60
            activity.countdownSeconds = 60;
            // runOnUiThread runs the runnable on the main thread whatever thread delivered this
            // reply; it runs at once if already there, or is posted otherwise.
            activity.runOnUiThread(new CountdownRunnable(this));
        }
    }
}
