/*
 * Handles the mark-as-read reply for MessageDetailBusinessActivity. The response is logged, and if
 * the activity's JSON helper accepts it, ResultStatus(401) is posted on EventBus.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MessageMarkReadCallback extends StringCallback {

    final MessageDetailBusinessActivity activity;

    MessageMarkReadCallback(MessageDetailBusinessActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d("标为已读的response", response);
        if (activity.jsonHelper.parse(response) != null) {
            Gson gson = new Gson();
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(401));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request only shows a network toast; no event is posted, and no loading view is
        // touched.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
