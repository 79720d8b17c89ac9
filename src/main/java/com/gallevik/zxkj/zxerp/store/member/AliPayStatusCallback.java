/*
 * Handles each Alipay pay-status poll. On SUCCESS it shows a toast, stops polling and finishes the
 * activity. On FAIL it shows a toast, stops polling and opens the failed-receipt screen with
 * orderSn and money. Any other result, or a null extract, leaves the poller running, so the next
 * 1500 ms tick asks again.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PayStatusBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AliPayStatusCallback extends StringCallback {
    final RechargeAliPayActivity activity;
    AliPayStatusCallback(RechargeAliPayActivity activity) {
        this.activity = activity;
    }
    public void handlePayStatus(String response, int id) {
        Log.d(activity.TAG, "获取支付状态" + response);
        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            PayStatusBean bean = new Gson().fromJson(response, PayStatusBean.class);
            String result = bean.getData().getPay_result();
            // Both final branches remove statusPoller first, or AliPayPollRunnable would keep
            // reposting itself.
            if (result.equals("SUCCESS")) {
                Toast.makeText(activity, "收款成功", Toast.LENGTH_SHORT).show();
                activity.handler.removeCallbacks(activity.statusPoller);
                activity.finish();
            }
            else if (result.equals("FAIL")) {
                Toast.makeText(activity, "收款失败", Toast.LENGTH_SHORT).show();
                activity.handler.removeCallbacks(activity.statusPoller);
                RechargeStoreFailReceiptActivity.start(activity, activity.orderSn, activity.money);
            }
        }
    }

    /**
     * Errors are ignored because the poller has already scheduled its next run, so a failed poll
     * is simply retried.
     */
    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(Object response, int id) {
        handlePayStatus((String)response, id);
    }
}
