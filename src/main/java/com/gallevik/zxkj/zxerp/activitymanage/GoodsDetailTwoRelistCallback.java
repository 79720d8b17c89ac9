/*
 * Handles the server reply to putting a product back on sale on GoodsDetailTwoActivity. A network
 * failure shows a toast, and a reply that the activity's response checker accepts calls loadDetail
 * and then toasts 已上架.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GoodsDetailTwoRelistCallback extends StringCallback {
    private final GoodsDetailTwoActivity activity;

    GoodsDetailTwoRelistCallback(GoodsDetailTwoActivity activity) {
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
        Log.d("还原的response", response);
        // A null from the checker ends handling without reloading the detail or showing any
        // message.
        if (activity.responseChecker.check(response) != null) {
            activity.loadDetail();
            Toast.makeText(activity, "已上架", Toast.LENGTH_SHORT).show();
        }
    }
}
