/*
 * Handles one pay-status poll for RechargeReceivablesActivity. When the helper accepts the reply,
 * the full reply is decoded as PayStatusBean and its pay_result checked. SUCCESS stops polling,
 * toasts and finishes the activity. FAIL stops polling and opens the failed-receipt screen with
 * the order number and amount. Any other result, a rejected reply or a network error leaves
 * pollRunnable in place.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PayStatusBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeReceivablesStatusCallback extends StringCallback {
    final RechargeReceivablesActivity activity;

    RechargeReceivablesStatusCallback(RechargeReceivablesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    public void onResponse(String response, int id) {
        Log.d(activity.tag, "获取支付状态" + response);
        String data = activity.responseHelper.parse(response);
        if (data != null) {
            String json = response;
            Gson gson = new Gson();
            PayStatusBean payStatusBean = gson.fromJson(json, PayStatusBean.class);
            String payResult = payStatusBean.getData().getPay_result();
            // A reply without pay_result yields null here, and equals would then throw.
            if (payResult.equals("SUCCESS")) {
                Toast.makeText(activity, "收款成功", Toast.LENGTH_SHORT).show();
                // Removing pollRunnable before leaving prevents further status queries from being
                // posted to the handler.
                activity.handler.removeCallbacks(activity.pollRunnable);
                activity.finish();
            } else if (payResult.equals("FAIL")) {
                Toast.makeText(activity, "收款失败", Toast.LENGTH_SHORT).show();
                activity.handler.removeCallbacks(activity.pollRunnable);
                // On FAIL the activity is not finished here, so it stays below the failure screen.
                RechargeStoreFailReceiptActivity.start(activity, activity.orderSn,
                        activity.money);
            }
        }
    }
}
