/*
 * Handles the select-all reply and hides loadingView before checking. An accepted reply makes
 * OrderCarActivity fetch the whole cart again with loadCart, so the new selection state comes from
 * server data rather than being set locally.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

// 全选 回调
class OrderCarSelectAllCallback extends StringCallback {
    final OrderCarActivity activity;

    OrderCarSelectAllCallback(OrderCarActivity activity) {
        this.activity = activity;
    }

    public void handleSelectAllResponse(String response, int id) {

        activity.loadingView.setVisibility(View.GONE);
        Log.d("购物车全选的response", response);
        String result = activity.responseChecker.check(response);
        if (result != null) {

            // 重新获取购物车列表
            activity.loadCart();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {

        // A failed request shows a toast only, and the cart is not reloaded.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        handleSelectAllResponse(response, id);
    }
}
