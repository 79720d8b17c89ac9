/*
 * Handles the reply to a return submission from ReturnProductDetailActivity. An accepted reply
 * shows a toast, posts a ResultStatus carrying 403 on the default EventBus and opens
 * ReturnGoodsActivity with argument 1. A network error only shows a toast and hides the loading
 * view.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class SubmitReturnCallback extends StringCallback {
    final ReturnProductDetailActivity activity;

    SubmitReturnCallback(ReturnProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        onSubmitSuccess((String) response, id);
    }

    public void onSubmitSuccess(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("", response);
        // A null check result stops handling here and leaves the user on the form.
        if (activity.responseChecker.check(response) == null) {
            return;
        }

        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new ResultStatus(403));
        ReturnGoodsActivity.start(activity, 1);
    }
}
