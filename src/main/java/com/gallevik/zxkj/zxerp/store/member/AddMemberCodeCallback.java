/*
 * Handles the reply to a request sent from AddMemberActivity. It closes the progress dialog on
 * success and on error. When the parsed reply is non-null, it sets the activity's status to 60 and
 * posts a RechargeCodeCountdownTask, built around this callback, onto the UI thread.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AddMemberCodeCallback extends StringCallback {

    final AddMemberActivity activity;
    final ProgressDialog dialog;

    AddMemberCodeCallback(AddMemberActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void handleCodeResponse(String response, int id) {
        Log.d("新增会员获取验证码的response", response);
        dialog.dismiss();
        // A null from parseResponse leaves status unchanged and starts no task.
        String data = activity.api.parseResponse(response);
        if (data != null) {
            activity.status = 60;
            activity.runOnUiThread(new RechargeCodeCountdownTask(this));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleCodeResponse((String) response, id);
    };

}
