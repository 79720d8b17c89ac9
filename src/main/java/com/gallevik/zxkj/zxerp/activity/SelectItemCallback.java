/*
 * Handles the reply to checking or unchecking a cart product. After hiding the loading view it
 * logs the raw reply. An accepted reply reloads the cart, so check states and totals come from the
 * server. A network failure is logged and shown as a toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @desc 选中商品请求回调处理
 */
class SelectItemCallback extends StringCallback {
    final StockCarActivity activity;

    SelectItemCallback(StockCarActivity activity) {
        this.activity = activity;
    }


    public void onResponse(String response, int id) {

        activity.loadingView.setVisibility(View.GONE);

          Log.d("选中的response",response);

        // When checkResponse returns null, the cart is not reloaded and the rows keep their
        // current checked state.
        String data = activity.resultChecker.checkResponse(response);
        if (data != null) {

            activity.loadCart();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("请求失败",e.toString());

        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

}
