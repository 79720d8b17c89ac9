/*
 * Handles the reply to charging a scanned customer payment code, hiding the scan layout on every
 * path. A usable reply stores the payment order number and schedules the first status poll after
 * 1500 ms. A null extract opens the failed-receipt screen with orderSn and money. A network error
 * shows a toast.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopPayQrCodePayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ReceivablesQrCodeCallback extends StringCallback {
    final RechargeReceivablesActivity activity;
    ReceivablesQrCodeCallback(RechargeReceivablesActivity activity) {
        this.activity = activity;
    }
    public void handleQrCodePay(String response, int id) {
        Log.d(activity.tag, "扫客户付款码收款的response" + response);
        activity.scanLayout.setVisibility(View.GONE);

        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            ShopPayQrCodePayBean bean = new Gson().fromJson(response, ShopPayQrCodePayBean.class);
            activity.payOrderSn = bean.getData().getPay_order_sn();
            // Polling starts only if the activity is not finishing, so no poll is queued for a
            // closing screen.
            if (!activity.isFinishing()) {
                activity.handler.postDelayed(activity.pollRunnable, 1500);
            }
        }
        else {
            // Here failure is a null extract alone, with no polling involved.
            RechargeStoreFailReceiptActivity.start(activity, activity.orderSn, activity.money);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.scanLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleQrCodePay((String)response, id);
    }
}
