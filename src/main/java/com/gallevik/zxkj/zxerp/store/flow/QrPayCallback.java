/*
 * Handles the reply to a QR-code payment request for FlowAliPayCollectionActivity. An accepted
 * reply stores the payment order number, loads the returned QR image into qrCodeView with Picasso
 * and shows the QR layout and tip text. It then starts status polling by posting pollTask after
 * 1500 ms. A rejected reply hides the QR layout and tip, and a network error hides loading and
 * shows a toast.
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

class QrPayCallback extends StringCallback {

    final FlowAliPayCollectionActivity activity;

    QrPayCallback(FlowAliPayCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        handleQrPayResponse(response, id);
    }

    public void handleQrPayResponse(String response, int id) {
        // Loading gives way to the content view before the reply is checked, so the screen appears
        // even when the request is rejected.
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        Log.d(activity.tag, "门店支付宝支付" + response);
        String result = activity.parser.parseResponse(response);
        if (result != null) {
            ShopPayWxPayBean payWxPayBean = new Gson().fromJson(response, ShopPayWxPayBean.class);
            activity.payOrderSn = payWxPayBean.getData().getPay_order_sn();
            // The default image is shown while the QR code loads and stays if loading fails.
            Picasso.with(activity).load(payWxPayBean.getData().getQrcode()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(activity.qrCodeView);
            activity.qrLayout.setVisibility(View.VISIBLE);//二维码显示
            //显示提示文字
            activity.tipView.setVisibility(View.VISIBLE);
            //轮询支付状态
            if (!activity.isFinishing()) {
                // Polling starts only while the activity is not finishing, so a closed screen does
                // not begin querying. Once started, PayStatusPollTask keeps it going until
                // PayStatusCallback2 removes it.
                activity.handler.postDelayed(activity.pollTask, 1500);
            }
        } else {
            //隐藏二维码
            activity.qrLayout.setVisibility(View.GONE);
            // Both the QR layout and the tip are hidden on rejection, so no earlier code stays on
            // screen.
            activity.tipView.setVisibility(View.GONE);
        }
    }
}
