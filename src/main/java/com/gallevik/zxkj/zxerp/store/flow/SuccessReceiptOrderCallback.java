/*
 * Handles the order-detail reply for the successful receipt screen. Once responseChecker accepts
 * the body, the full response is parsed as StoreOrderFlowBean. The order info and product list are
 * stored on the activity before bindOrderInfo is called, so both fields are in place when binding
 * runs.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SuccessReceiptOrderCallback extends StringCallback {

    final FlowStoreSuccessfulReceiptActivity activity;

    SuccessReceiptOrderCallback(FlowStoreSuccessfulReceiptActivity flowStoreSuccessfulReceiptActivity) {
        activity = flowStoreSuccessfulReceiptActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure only a toast appears, and the activity's order fields keep their previous
        // values.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void handleResponse(String response, int id) {

        Log.d("门店流水详情的response", response);
        String content = activity.responseChecker.checkResponse(response);
        if (content != null) {
            Gson gson = new Gson();
            StoreOrderFlowBean flowBean = gson.fromJson(response, StoreOrderFlowBean.class);
            activity.orderInfo = flowBean.getData().getOrder_info();
            activity.productList = flowBean.getData().getOrder_product();
            activity.bindOrderInfo();
        }
    }
}
