/*
 * Handles each poll reply for the receivables screen and decides whether the payment loop stops.
 * Once responseChecker accepts the body, the full response is parsed as PayStatusBean and
 * pay_result is compared. SUCCESS and FAIL each remove activity.pollRunnable from the handler and
 * open the success or failure receipt screen. Any other value leaves the queued poll in place, so
 * ReceivablesPollRunnable queries again 1500 ms later.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PayStatusBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PayStatusCallback extends StringCallback {

    final FlowReceivablesActivity activity;

    PayStatusCallback(FlowReceivablesActivity flowReceivablesActivity) {
        activity = flowReceivablesActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    /**
     * Errors are silent here: the next poll tick is already queued, so a failed request is simply
     * retried on that tick.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
    }

    public void handleResponse(String response, int id) {

        Log.d(activity.TAG, "获取支付状态" + response);

        String content = activity.responseChecker.checkResponse(response);
        if (content != null) {
            Gson gson = new Gson();
            PayStatusBean payStatusBean = gson.fromJson(response, PayStatusBean.class);
            PayStatusBean.DataBean dataBean = payStatusBean.getData();
            String payResult = dataBean.getPay_result();
            if (payResult.equals("SUCCESS")) {
                Toast.makeText(activity, "收款成功", Toast.LENGTH_SHORT).show();
                // 停止轮询
                activity.handler.removeCallbacks(activity.pollRunnable);
                FlowStoreSuccessfulReceiptActivity.start10(activity, activity.orderSn);
            } else if (payResult.equals("FAIL")) {
                Toast.makeText(activity, "收款失败", Toast.LENGTH_SHORT).show();
                // 停止轮询
                activity.handler.removeCallbacks(activity.pollRunnable);
                FlowStoreFailReceiptActivity.start(activity, activity.orderSn, activity.money);
            }
        }
    }
}
