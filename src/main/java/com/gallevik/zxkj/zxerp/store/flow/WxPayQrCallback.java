/*
 * Handles the response to the WeChat pay QR request. The waiting view is swapped for the payment
 * layout. On a parsed response, the pay order number is saved, Picasso loads the QR image into
 * qrImage, the confirm and switch buttons are shown, and payment-status polling starts. If parsing
 * fails, both buttons are hidden. Errors only show a network toast and leave the waiting view in
 * place.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ShopPayWxPayBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class WxPayQrCallback extends StringCallback {
    private final FlowWeChatCollectionActivity activity;

    WxPayQrCallback(FlowWeChatCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(String response, int id) {
        showPayQrCode(response,id);
    }

    public void showPayQrCode(String response, int id) {
        activity.waitingView.setVisibility(View.GONE);
        activity.paymentLayout.setVisibility(View.VISIBLE);
        Log.d(activity.TAG, "门店微信支付"+response);
        final String data = activity.responseParser.parseResponse(response);
        if (data != null) {
            Gson gson = new Gson();
            ShopPayWxPayBean wxPayBean = gson.fromJson(response, ShopPayWxPayBean.class);
            activity.payOrderSn = wxPayBean.getData().getPay_order_sn();
            // Picasso loads asynchronously and shows the default image while loading and again if
            // the load fails.
            Picasso.with(activity)
                    .load(wxPayBean.getData().getQrcode())
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(activity.qrImage);
            activity.confirmButton.setVisibility(View.VISIBLE);
            activity.switchButton.setVisibility(View.VISIBLE);
            // A finishing screen does not begin polling; otherwise the first status query runs 1.5
            // seconds after the QR code is requested for display.
            if (!activity.isFinishing()) {
                activity.handler.postDelayed(activity.pollRunnable, 1500l);
            }
        }else{
            activity.confirmButton.setVisibility(View.GONE);
            activity.switchButton.setVisibility(View.GONE);
        }
    }
}// WxPayQrCallback
