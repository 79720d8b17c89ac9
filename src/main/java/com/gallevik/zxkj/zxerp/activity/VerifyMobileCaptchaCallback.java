/*
 * Handles the SMS code request on VerifyMobileActivity. It dismisses the progress dialog either
 * way. An accepted reply is parsed from the full response as SmsCaptchaBean, the server's msg is
 * shown as a toast, and the captcha is stored as expectedCode. A 60-step countdown then starts on
 * the send button via VerifyMobileCountdownRunnable.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SmsCaptchaBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class VerifyMobileCaptchaCallback extends StringCallback {
    final VerifyMobileActivity activity;
    final ProgressDialog dialog;

    VerifyMobileCaptchaCallback(VerifyMobileActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onResponse(String response, int id) {
        dialog.dismiss();
        Log.d("获取验证码的的response", response);

        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {

            Gson gson = new Gson();
            SmsCaptchaBean result = gson.fromJson(response, SmsCaptchaBean.class);

            // Unlike the switch-mobile flow, the server message is shown to the user here.
            String msg = result.getMsg();
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();


            SmsCaptchaBean.DataBean dataBean = result.getData();
            activity.expectedCode = dataBean.getCaptcha();



            // This is set before the first tick, which reads and decrements it. A value of 60
            // gives about sixty seconds before the button is enabled again.
            activity.countdown = 60;
            activity.runOnUiThread(new VerifyMobileCountdownRunnable(this));

        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
