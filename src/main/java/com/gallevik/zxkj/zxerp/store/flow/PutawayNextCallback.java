/*
 * Handles the reply to the step before storage selection. It hides the progress view, and only
 * when the response checker accepts the reply does it start SelectStorageActivity with the
 * activity's returnSn. On network failure it shows a toast and hides the progress view.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PutawayNextCallback extends StringCallback {

    final StorePutawayActivity activity;

    PutawayNextCallback(StorePutawayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        activity.progressView.setVisibility(View.GONE);
        if (activity.responseChecker.check(response) == null) {
            return;
        }
        // 跳转选择库房
        SelectStorageActivity.start(activity, activity.returnSn);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.progressView.setVisibility(View.GONE);
    }
}
