/*
 * Handles each reply of the payment-status poll for FlowAliPayCollectionActivity. When an accepted
 * reply reports pay_result SUCCESS or FAIL, it shows a toast, stops polling by removing pollTask
 * from the activity's handler, and opens the success or failure receipt screen. Any other result
 * leaves polling running, and a network error does nothing, so the next scheduled poll tries
 * again.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PayStatusBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PayStatusCallback2 extends StringCallback {//查询支付状态

    final FlowAliPayCollectionActivity activity;

    PayStatusCallback2(FlowAliPayCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        handlePayStatusResponse(response, id);
    }

    public void handlePayStatusResponse(String response, int id) {
        Log.d(activity.tag, "获取支付状态" + response);
        String result = activity.parser.parseResponse(response);
        if (result != null) {
            PayStatusBean payStatusBean = new Gson().fromJson(response, PayStatusBean.class);
            String payResult = payStatusBean.getData().getPay_result();
            if (payResult.equals("SUCCESS")) {
                Toast.makeText(activity, "收款成功", Toast.LENGTH_SHORT).show();
                // Removing the callback is what ends the loop that PayStatusPollTask keeps
                // re-posting every 1500 ms.
                activity.handler.removeCallbacks(activity.pollTask);
                FlowStoreSuccessfulReceiptActivity.start(activity, activity.orderSn);
            } else if (payResult.equals("FAIL")) {
                Toast.makeText(activity, "收款失败", Toast.LENGTH_SHORT).show();
                activity.handler.removeCallbacks(activity.pollTask);
                // The failure screen receives totalPrice along with the order number.
                FlowStoreFailReceiptActivity.start(activity, activity.orderSn, activity.totalPrice);
            }
        }
    }
}
