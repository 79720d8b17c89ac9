/*
 * Handles one WeChat pay-status poll. When the helper accepts the reply, the full reply is decoded
 * as PayStatusBean. SUCCESS stops polling, toasts and finishes the activity. FAIL stops polling
 * and opens the failed-receipt screen with the order number and amount. Other results, rejected
 * replies and network errors do not remove pollRunnable, so queries continue every 1.5 s.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PayStatusBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeWeChatStatusCallback extends StringCallback {
    final RechargeWeChatActivity activity;

    RechargeWeChatStatusCallback(RechargeWeChatActivity activity) {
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
                // Removing the callback stops RechargeWeChatPollTask from posting further queries
                // after a final result.
                activity.handler.removeCallbacks(activity.pollRunnable);
                activity.finish();
            } else if (payResult.equals("FAIL")) {
                Toast.makeText(activity, "收款失败", Toast.LENGTH_SHORT).show();
                activity.handler.removeCallbacks(activity.pollRunnable);
                // Unlike SUCCESS, FAIL does not finish this activity, which stays below the
                // failure screen.
                RechargeStoreFailReceiptActivity.start(activity, activity.orderSn,
                        activity.money);
            }
        }
    }
}
