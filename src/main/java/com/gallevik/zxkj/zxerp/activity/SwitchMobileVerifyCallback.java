/*
 * Handles the reply to the mobile-switch verification. The progress dialog is dismissed either
 * way. When resultChecker accepts the reply, ResultStatus 130 is posted on the default EventBus
 * and SwitchMobileActivity finishes. A network failure only shows a toast and keeps the screen
 * open.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class SwitchMobileVerifyCallback extends StringCallback {
    final SwitchMobileActivity activity;
    final ProgressDialog dialog;

    SwitchMobileVerifyCallback(SwitchMobileActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onResponse(String response, int id) {
        dialog.dismiss();
        Log.d("获取验证码的的response", response);

        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {

            Gson gson = new Gson();

            // The event is posted before finish(), and the reply body itself is never read.
            EventBus.getDefault().post(new ResultStatus(130));

            activity.finish();


        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
