/*
 * Handles each pay-status query response for AliPayCollectionActivity and stops polling on a final
 * result. The response passes responseParser first, and only a non-null result is decoded with
 * Gson into PayStatusBean. SUCCESS opens the success receipt page with orderSn. FAIL opens the
 * failure page with orderSn and totalPrice. Both remove the queued pollRunnable before leaving.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PayStatusBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 支付宝支付收款页面支付状态回调
 * 负责解析查询支付状态的响应，处理成功/失败的页面跳转
 */
class AliPayPayStatusCallback extends StringCallback {

    final AliPayCollectionActivity activity;

    AliPayPayStatusCallback(AliPayCollectionActivity activity) {
        this.activity = activity;
    }

    public void handlePayStatusResponse(String response, int id) {
        Log.d(activity.TAG, "" + response);
        // A null parse result ignores this response, and the next poll still fires.
        String data = activity.responseParser.parse(response);
        if (data != null) {
            Gson gson = new Gson();
            PayStatusBean payStatusBean = gson.fromJson(response,
                    PayStatusBean.class);
            String result = payStatusBean.getData().getPay_result();
            // Results other than SUCCESS and FAIL change nothing, so polling continues.
            if (result.equals("SUCCESS")) {
                // 支付成功
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                activity.handler.removeCallbacks(activity.pollRunnable);
                StoreSuccessfulReceiptActivity.start(activity,
                        activity.orderSn);
            } else if (result.equals("FAIL")) {
                // 支付失败
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                activity.handler.removeCallbacks(activity.pollRunnable);
                StoreFailReceiptActivity.start(activity, activity.orderSn,
                        activity.totalPrice);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(Object response, int id) {
        handlePayStatusResponse((String) response, id);
    }
}
