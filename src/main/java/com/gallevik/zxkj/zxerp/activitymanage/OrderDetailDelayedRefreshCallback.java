/*
 * On an accepted response, shows the loading view and starts a new thread running
 * OrderDetailDelayedRefreshTask, which posts the refresh event after a pause; a failed request
 * only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrderDetailDelayedRefreshCallback extends StringCallback {
    final OrderDetailMgActivity activity;

    OrderDetailDelayedRefreshCallback(OrderDetailMgActivity activity) {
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
            activity.loadingView.setVisibility(View.VISIBLE);
            // The pause happens off the calling thread, so the UI can keep drawing the loading
            // view meanwhile.
            new Thread(new OrderDetailDelayedRefreshTask(this)).start();
        }
    }
}
