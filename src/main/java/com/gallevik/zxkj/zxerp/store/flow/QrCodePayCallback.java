/*
 * Handles the reply to charging a customer's payment code on the receivables screen, and starts
 * the status poll. The loading view is hidden first. When responseChecker accepts the body, the
 * response is parsed as ShopPayQrCodePayBean, its pay_order_sn is stored on the activity, and the
 * first poll is queued 1500 ms later. A null from checkResponse sends the user straight to the
 * failed receipt screen instead.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopPayQrCodePayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class QrCodePayCallback extends StringCallback {

    final FlowReceivablesActivity activity;

    QrCodePayCallback(FlowReceivablesActivity flowReceivablesActivity) {
        activity = flowReceivablesActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void handleResponse(String response, int id) {

        Log.d(activity.TAG, "扫客户付款码收款的response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String content = activity.responseChecker.checkResponse(response);

        if (content != null) {
            Gson gson = new Gson();
            ShopPayQrCodePayBean qrCodePayBean = gson.fromJson(response, ShopPayQrCodePayBean.class);
            activity.payOrderSn = qrCodePayBean.getData().getPay_order_sn();
            // No poll is queued for a finishing activity, so on that path the loop never starts
            // once the screen is closing.
            if (!activity.isFinishing()) {
                activity.handler.postDelayed(activity.pollRunnable, 1500);
            }
        } else {
            FlowStoreFailReceiptActivity.start(activity, activity.orderSn, activity.money);
        }
    }
}
