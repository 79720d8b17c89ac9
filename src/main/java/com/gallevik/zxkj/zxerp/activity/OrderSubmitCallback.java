/*
 * Handles the order-submission reply for ConfirmOrderActivity. It reads order_sn from the parsed
 * OrderAddBean, then branches on the activity's sourceTag to either remove cart items or go
 * straight to payment.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.OrderAddBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrderSubmitCallback extends StringCallback {
    final ConfirmOrderActivity activity;

    OrderSubmitCallback(ConfirmOrderActivity confirmOrderActivity) {
        this.activity = confirmOrderActivity;
    }

    public void handleOrderSubmit(String response, int i) {
        Log.d("下订单的response", response);
        this.activity.loadingView.setVisibility(View.GONE);
        if (this.activity.responseChecker.checkResponse(response) != null) {
            String orderSn = new Gson().fromJson(response, OrderAddBean.class).getData().getOrder_sn();
            // A sourceTag of "0" goes through deleteCartItem with the total and the order number.
            // Any other value opens PayActivity directly.
            if (this.activity.sourceTag.equals("0")) {
                this.activity.deleteCartItem(this.activity.extraInfo, orderSn);
            } else {
                // extraInfo is the total price stored by FreightCallback, and here it serves as
                // both amount arguments.
                PayActivity.start(this.activity, this.activity.extraInfo, "0", this.activity.extraInfo, orderSn, 0);
                this.activity.overridePendingTransition(R.anim.activity_open, R.anim.activity_remain);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int i) {
        handleOrderSubmit((String) response, i);
    }
}
