/*
 * Handles the reply to a mark-as-read request for MessageListDetailOneActivity. When the
 * activity's jsonHelper accepts the reply, it posts a ResultStatus built with 401 on the default
 * EventBus, so that subscribers elsewhere can react. Failures only show a toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 标为已读的回调
 */
class MarkReadCallback extends StringCallback {

    final MessageListDetailOneActivity activity;

    MarkReadCallback(MessageListDetailOneActivity activity) {

        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d("标为已读的response", response);
        if (activity.jsonHelper.parse(response) != null) {
            Gson gson = new Gson();
            // The event is delivered to ResultStatus subscribers on the default bus; this callback
            // does not touch the activity's messages list itself.
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(401));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
