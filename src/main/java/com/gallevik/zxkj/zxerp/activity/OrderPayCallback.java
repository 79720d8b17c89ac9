/*
 * Handles an order reply for ConfirmOrderActivity whose amount and order number are fixed at
 * construction. Once the responseChecker accepts the body, PayActivity is started with that amount
 * (passed twice), "0", the order number and 0, using the open and remain animations.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrderPayCallback extends StringCallback {
    final String amount;
    final ConfirmOrderActivity activity;
    final String orderSn;

    OrderPayCallback(ConfirmOrderActivity confirmOrderActivity, String amount, String orderSn) {
        this.activity = confirmOrderActivity;
        this.amount = amount;
        this.orderSn = orderSn;
    }

    public void handlePayResponse(String response, int i) {
        Log.d("下订单的response", response);
        this.activity.loadingView.setVisibility(View.GONE);
        if (this.activity.responseChecker.checkResponse(response) != null) {
            // The body is not parsed here. The amount and orderSn both come from the constructor,
            // not from the response.
            PayActivity.start(this.activity, this.amount, "0", this.amount, this.orderSn, 0);
            this.activity.overridePendingTransition(R.anim.activity_open, R.anim.activity_remain);
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int i) {
        handlePayResponse((String) response, i);
    }
}
