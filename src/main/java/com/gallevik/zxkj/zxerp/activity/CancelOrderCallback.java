/*
 * Handles the cancel-order reply for OrderDetailActivity. A failure only toasts. A reply the
 * parser accepts toasts success, posts statuses 403 and then 320 on the default EventBus, and
 * finishes the activity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class CancelOrderCallback extends StringCallback {
    final OrderDetailActivity activity;

    CancelOrderCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void handleResponse(String response, int id) {
        Log.d("取消的response", response);

        if (activity.responseParser.parse(response) != null) {
            Toast.makeText(activity, "取消成功", Toast.LENGTH_SHORT).show();
            // Both events go out before finish(), so listeners hear of the cancel before the
            // detail screen closes.
            EventBus.getDefault().post(new ResultStatus(403));
            EventBus.getDefault().post(new ResultStatus(320));
            activity.finish();
        }
    }
}
