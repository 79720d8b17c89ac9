/*
 * Handles the send request by checking the reply with the activity's parser. On success the
 * loading view is shown again while SendFinishRunnable waits on a separate thread, then posts the
 * result and closes the screen.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SendCallback extends StringCallback {
    final SendActivity activity;

    SendCallback(SendActivity activity) {
        super();
        this.activity = activity;
    }

    public void showSendResult(String res, int id) {
        Log.d("发货的response", res);
        activity.loadingView.setVisibility(View.GONE);
        String dataStr = activity.parser.parse(res);
        if (dataStr != null) {
            // Shown again to cover the two-second wait in SendFinishRunnable.
            activity.loadingView.setVisibility(View.VISIBLE);
            Thread thread = new Thread(new SendFinishRunnable(this));
            thread.start();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        String res = (String) response;
        showSendResult(res, id);
    }
}
