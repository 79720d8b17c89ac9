/*
 * Handles the server reply to the email-binding request from BindEmlActivity. The progress dialog
 * passed in is dismissed on every reply and on a network error. Only when the activity's
 * responseChecker returns non-null does it show a success toast, post ResultStatus(130) on the
 * default EventBus and close the activity; otherwise the screen stays open.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class BindEmailCallback extends StringCallback {
    final BindEmlActivity activity;
    final ProgressDialog dialog;

    BindEmailCallback(BindEmlActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.dialog = progressDialog;
    }

    public void handleResponse(String response, int id) {
        Log.d("获取验证码的的response", response);
        this.dialog.dismiss();
        if (this.activity.responseChecker.check(response)!=null) {
            Toast.makeText(this.activity, "绑定成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ResultStatus(130));
            this.activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }

    /**
     * The string callback delivers the body as a String, so it is cast and forwarded.
     */
    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
