/*
 * Handles the response to the request that creates an active-receivable payment for
 * ActiveReceivablesActivity. It hides the progress view and checks the response with
 * responseParser. On success it stores pay_order_sn from the Gson-decoded ShopPayQrCodePayBean on
 * the activity and schedules the first status poll 1500 ms later. A null parse result opens the
 * failure receipt page with orderSn and money instead.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopPayQrCodePayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 主动收款生成二维码回调
 * 负责解析生成支付二维码的响应，获取 pay_order_sn 后启动轮询查询支付状态
 */
class ActiveReceivablesQrCodeCallback extends StringCallback {

    final ActiveReceivablesActivity activity;

    ActiveReceivablesQrCodeCallback(ActiveReceivablesActivity activity) {
        this.activity = activity;
    }

    public void handleQrCodeResponse(String response, int id) {
        Log.d(activity.TAG, "" + response);
        activity.progressView.setVisibility(View.GONE);
        String data = activity.responseParser.parse(response);
        if (data != null) {
            Gson gson = new Gson();
            ShopPayQrCodePayBean wxPayBean = gson.fromJson(response,
                    ShopPayQrCodePayBean.class);
            activity.payOrderSn = wxPayBean.getData().getPay_order_sn();
            // 启动轮询查询支付状态
            if (!activity.isFinishing()) {
                activity.handler.postDelayed(activity.pollRunnable, 1500);
            }
        } else {
            // 跳转收款失败页面
            StoreFailReceiptActivity.start(activity, activity.orderSn, activity.money);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        // A network error only shows a toast and hides the progress view. No failure page is
        // opened and no polling starts.
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleQrCodeResponse((String) response, id);
    }
}
