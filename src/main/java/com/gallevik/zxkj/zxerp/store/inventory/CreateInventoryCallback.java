/*
 * Handles the server's reply to a request that creates a stock-check sheet. The loading view is
 * hidden on both the success path and the error path. On a parsed reply the screen shows a success
 * toast, notifies other components over EventBus and closes itself.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 创建盘库单的回调
 */
class CreateInventoryCallback extends StringCallback {
    final StoreCreateInventoryActivity activity;

    CreateInventoryCallback(StoreCreateInventoryActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d(activity.logTag, "创建盘库单的response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String json = activity.responseParser.parse(response);
        // A null from the parser means the reply was not accepted; the screen then stays open with
        // only the loading view hidden.
        if (json != null) {
            Toast.makeText(activity, "创建成功", Toast.LENGTH_SHORT).show();
            // Any subscriber on the default EventBus receives a ResultStatus with code 604 before
            // this screen finishes.
            ResultStatus status = new ResultStatus(604);
            de.greenrobot.event.EventBus.getDefault().post(status);
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
