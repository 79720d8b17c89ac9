/*
 * Handles the server reply to taking a product off sale on GoodsDetailActivity. A network failure
 * shows a toast, and a reply that the activity's response checker accepts calls loadDetail and
 * then toasts 已下架.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GoodsDetailDelistCallback extends StringCallback {
    private final GoodsDetailActivity activity;

    GoodsDetailDelistCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        Log.d("下架的response", response);
        // A null from the checker ends handling without reloading or showing a message.
        if (activity.responseChecker.check(response) != null) {
            activity.loadDetail();
            Toast.makeText(activity, "已下架", Toast.LENGTH_SHORT).show();
        }
    }
}
