/*
 * Request callback that posts a ResultStatus with code 220 on the default EventBus once
 * resultHelper.checkResult accepts the response. Otherwise nothing is posted; a failed request
 * only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class OrderDetailEventCallback3 extends StringCallback {
    final OrderDetailMgActivity activity;

    OrderDetailEventCallback3(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    private void handleResponse(String response, int id) {
        Log.d("", response);
        if (activity.resultHelper.checkResult(response) != null) {
            // No delay or loading view is involved, so subscribers are notified as soon as the
            // accepted response is handled.
            EventBus.getDefault().post(new ResultStatus(220));
        }
    }
}
