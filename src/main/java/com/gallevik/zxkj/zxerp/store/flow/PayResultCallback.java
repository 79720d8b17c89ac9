/*
 * Handles each payment-status poll response. When the parsed pay result is SUCCESS or FAIL, it
 * shows a toast, stops the polling loop by removing the poll runnable from the handler, and opens
 * the success receipt screen or the failure screen. The failure screen also gets the total price.
 * Any other result leaves polling running, so the next scheduled poll queries again.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PayStatusBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PayResultCallback extends StringCallback {
    private final FlowWeChatCollectionActivity activity;

    PayResultCallback(FlowWeChatCollectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored, so the polling loop keeps its own schedule and tries again.
     */
    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        handlePayStatus(response,id);
    }

    public void handlePayStatus(String response, int id) {
        Log.d(activity.TAG, "获取支付状态" + response);
        final String data = activity.responseParser.parseResponse(response);
        if (data != null) {
            final Gson gson = new Gson();
            PayStatusBean status = gson.fromJson(response, PayStatusBean.class);
            final String result = status.getData().getPay_result();
            if (result.equals("SUCCESS")) {
                Toast.makeText(activity, "收款成功", Toast.LENGTH_SHORT).show();
                // The callback is removed before navigating, so no further status queries are
                // scheduled for this order.
                activity.handler.removeCallbacks(activity.pollRunnable);
                FlowStoreSuccessfulReceiptActivity.start(activity, activity.orderSn);
            } else if (result.equals("FAIL")) {
                Toast.makeText(activity, "收款失败", Toast.LENGTH_SHORT).show();
                activity.handler.removeCallbacks(activity.pollRunnable);
                FlowStoreFailReceiptActivity.start(activity, activity.orderSn, activity.totalPrice);
            }
        }
    }
}// PayResultCallback
