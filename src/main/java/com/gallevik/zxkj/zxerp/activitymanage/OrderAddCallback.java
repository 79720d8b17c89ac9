/*
 * Handles the reply to placing an order from the confirm order screen. The loading view is hidden
 * first. A reply that passes the response check is parsed with Gson into OrderAddMgBean. The new
 * order number and pay amount are then handed to the activity's clearCart. A network failure hides
 * the loading view and shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.OrderAddMgBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrderAddCallback extends StringCallback {
    final ConfirmOrderMgActivity activity;

    OrderAddCallback(ConfirmOrderMgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        onOrderAdded((String) response, id);
    }

    public void onOrderAdded(String res, int id) {
        Log.d("管理端下单的response" , res);
        activity.loadingView.setVisibility(View.GONE);
        if (activity.responseHelper.checkResponse(res) != null) {
            Gson gson = new Gson();
            OrderAddMgBean orderAddMgBean = gson.fromJson(res, OrderAddMgBean.class);
            String orderSn = orderAddMgBean.getData().getOrder_sn();
            String payMoney = orderAddMgBean.getData().getPay_money();
            // Only reached after the check passes; a rejected reply never calls clearCart.
            activity.clearCart(orderSn, payMoney);
        }
    }
}
