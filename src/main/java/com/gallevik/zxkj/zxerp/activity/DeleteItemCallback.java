/*
 * Handles the reply to deleting one cart item on StockCarActivity. The loading view is hidden
 * either way. When resultChecker accepts the reply, loadCart runs so the removed row disappears
 * once the server list is fetched again.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @desc 删除指定商品请求回调处理
 */
class DeleteItemCallback extends StringCallback {
    final StockCarActivity activity;

    DeleteItemCallback(StockCarActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);

        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {
            activity.loadCart();
        }
    }

    /**
     * A network failure only shows a toast and hides the loading view; the cart is not reloaded.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }
}
