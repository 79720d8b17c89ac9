/*
 * Handles the reply to clearing the whole cart on StockCarActivity. The loading view is hidden on
 * success and failure alike, and an accepted reply calls loadCart so the list redraws from the
 * server. A network error shows a short toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @desc 清除所有购物车数据请求回调处理
 */
class ClearCartCallback extends StringCallback {
    final StockCarActivity activity;

    ClearCartCallback(StockCarActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);

        // A null from checkResponse marks a rejected reply and leaves the list as it was.
        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {
            activity.loadCart();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }
}
