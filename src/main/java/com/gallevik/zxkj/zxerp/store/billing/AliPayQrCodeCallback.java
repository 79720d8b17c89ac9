/*
 * Handles the response to the Alipay QR-code request for AliPayCollectionActivity. It swaps the
 * status view for the payment layout and checks the response with responseParser. On a non-null
 * result it decodes ShopPayWxPayBean, stores pay_order_sn and loads the qrcode URL into qrImage
 * with Picasso. It then shows the confirm and scan buttons and schedules the first poll 1500 ms
 * later. A null parse result hides both buttons and starts no polling.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ShopPayWxPayBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 支付宝支付收款页面二维码回调
 * 负责解析生成二维码的响应，显示二维码并启动轮询
 */
class AliPayQrCodeCallback extends StringCallback {

    final AliPayCollectionActivity activity;

    AliPayQrCodeCallback(AliPayCollectionActivity activity) {
        this.activity = activity;
    }

    public void handleQrCodeResponse(String response, int id) {
        // The layout is switched before parsing, so the payment layout appears whether or not the
        // response parses.
        activity.statusView.setVisibility(View.GONE);
        activity.paymentLayout.setVisibility(View.VISIBLE);
        Log.d(activity.TAG, "" + response);
        String data = activity.responseParser.parse(response);
        if (data != null) {
            Gson gson = new Gson();
            ShopPayWxPayBean aliPayBean = gson.fromJson(response,
                    ShopPayWxPayBean.class);
            activity.payOrderSn = aliPayBean.getData().getPay_order_sn();
            String qrcodeUrl = aliPayBean.getData().getQrcode();
            // The default image is shown while the QR code loads and stays if the URL fails to
            // load.
            Picasso.with(activity)
                    .load(qrcodeUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(activity.qrImage);
            activity.confirmButton.setVisibility(View.VISIBLE);
            activity.scanButton.setVisibility(View.VISIBLE);
            // 启动自动状态刷新
            if (!activity.isFinishing()) {
                activity.handler.postDelayed(activity.pollRunnable, 1500);
            }
        } else {
            activity.confirmButton.setVisibility(View.GONE);
            activity.scanButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network error only shows a toast. The status view, layout and buttons are left as they
        // were.
        Toast.makeText(activity, "", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleQrCodeResponse((String) response, id);
    }
}
