/*
 * Handles a store order flow reply for PosCollectionActivity. When a parsed reply has pay_status
 * 1, it shows a paid toast, stops the polling runnable and opens StoreSuccessfulReceiptActivity
 * for the activity's order number. Any other status or a failed parse leaves polling untouched,
 * and network errors only show a toast.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PosOrderFlowCallback extends StringCallback {

    final PosCollectionActivity activity;

    PosOrderFlowCallback(PosCollectionActivity posCollectionActivity) {
        this.activity = posCollectionActivity;
    }

    public void handleOrderFlow(String response, int id) {
        Log.d("门店流水详情的response", response);
        if (activity.jsonUtil.parseResponse(response) != null) {
            Gson gson = new Gson();
            StoreOrderFlowBean storeOrderFlowBean = gson.fromJson(response, StoreOrderFlowBean.class);

            int pay_status = storeOrderFlowBean.getData().getOrder_info().getPay_status();
            if (1 == pay_status) {
                Toast.makeText(activity, "订单已支付", Toast.LENGTH_SHORT).show();
                // Removing pollRunnable before navigating stops the 1500 ms loop from scheduling
                // further status queries once payment is confirmed.
                activity.handler.removeCallbacks(activity.pollRunnable);
                StoreSuccessfulReceiptActivity.start(activity, activity.orderSn);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleOrderFlow((String) response, id);
    }
}
