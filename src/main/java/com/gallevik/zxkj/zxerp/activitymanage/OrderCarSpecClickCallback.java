/*
 * Handles the reply to a click on one spec row of the cart, and hides loadingView first. An
 * accepted reply triggers loadCart, so the list and totals are fetched fresh.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

// SPEC点击 回调
class OrderCarSpecClickCallback extends StringCallback {
    final OrderCarActivity activity;

    OrderCarSpecClickCallback(OrderCarActivity activity) {
        this.activity = activity;
    }

    public void handleSpecClickResponse(String response, int id) {

        activity.loadingView.setVisibility(View.GONE);
        Log.d("购物车单个规格点击的response", response);

        String result = activity.responseChecker.check(response);
        if (result != null) {

            // 重新获取购物车列表
            activity.loadCart();

        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {

        // Unlike the other cart callbacks, this one logs the exception text before showing the
        // toast.
        Log.d("请求失败", e.toString());

        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        handleSpecClickResponse(response, id);
    }
}
