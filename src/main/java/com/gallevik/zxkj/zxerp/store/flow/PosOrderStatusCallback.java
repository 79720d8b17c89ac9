/*
 * Handles each poll reply for the POS collection screen. Once responseChecker accepts the body,
 * the full response is parsed as StoreOrderFlowBean and the order's pay_status is checked. The
 * value 1 ends the loop by removing activity.pollRunnable, opens the success receipt screen for
 * the order and posts a ResultStatus with code 602 on the default EventBus. Any other status
 * leaves the queued PosPollRunnable to query again.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class PosOrderStatusCallback extends StringCallback {


    final FlowPosCollectionActivity activity;

    PosOrderStatusCallback(FlowPosCollectionActivity flowPosCollectionActivity) {
        activity = flowPosCollectionActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only a toast on failure; the poll loop keeps running, so the next tick retries the
        // query.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void handleResponse(String response, int id) {


        Log.d("门店流水详情的response", response);
        String content = activity.responseChecker.checkResponse(response);
        if (content != null) {
            Gson gson = new Gson();
            StoreOrderFlowBean flowBean = gson.fromJson(response, StoreOrderFlowBean.class);
            if (flowBean.getData().getOrder_info().getPay_status() == 1) {
                Toast.makeText(activity, "订单已支付", Toast.LENGTH_SHORT).show();
                // 停止轮询
                activity.handler.removeCallbacks(activity.pollRunnable);
                FlowStoreSuccessfulReceiptActivity.start10(activity, activity.orderSn);
                EventBus.getDefault().post(new ResultStatus(602));
            }
        }
    }
}
