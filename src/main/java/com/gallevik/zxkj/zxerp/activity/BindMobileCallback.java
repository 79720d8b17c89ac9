/*
 * Handles the reply to BindMobileActivity's bind request, which runs while a progress dialog is
 * shown. The dialog is dismissed on both the error and the response path. On an accepted reply it
 * shows a toast, posts a ResultStatus with code 130 to the default EventBus subscribers and
 * finishes the activity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class BindMobileCallback extends StringCallback {
    final BindMobileActivity activity;
    final ProgressDialog dialog;

    BindMobileCallback(BindMobileActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onBindSuccess(String response, int id) {
        Log.d("", response);
        this.dialog.dismiss();
        String result = this.activity.responseHelper.checkResponse(response);
        // When checkResponse returns null, the activity stays open and nothing is posted.
        if (result != null) {
            Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new ResultStatus(130));
            this.activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }

    @Override
    public void onResponse(String response, int id) {
        onBindSuccess(response, id);
    }
}
