/*
 * Handles the response to the WeChat QR-code request for WeChatCollectionActivity. It hides the
 * loading view, shows payDetailLayout and checks the response with responseParser. On a non-null
 * result it decodes ShopPayWxPayBean, stores pay_order_sn and loads the qrcode URL into qrCodeView
 * with Picasso. It then shows the done and active-receivables buttons and schedules statusPoller
 * 1500 ms later. A null parse result hides both buttons and starts no polling.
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
 * 微信支付收款页面二维码回调
 * 负责解析生成二维码的响应，显示二维码并启动轮询
 */
class WeChatQrCodeCallback extends StringCallback {

    final WeChatCollectionActivity activity;

    WeChatQrCodeCallback(WeChatCollectionActivity activity) {
        this.activity = activity;
    }

    public void handleQrCodeResponse(String response, int id) {
        // The views are switched before parsing, so payDetailLayout appears whether or not the
        // response parses.
        activity.loadingView.setVisibility(View.GONE);
        activity.payDetailLayout.setVisibility(View.VISIBLE);
        Log.d(activity.TAG, "" + response);
        String data = activity.responseParser.parse(response);
        if (data != null) {
            Gson gson = new Gson();
            ShopPayWxPayBean wxPayBean = gson.fromJson(response, ShopPayWxPayBean.class);
            activity.payOrderSn = wxPayBean.getData().getPay_order_sn();
            String qrcodeUrl = wxPayBean.getData().getQrcode();
            // The default image is shown while the QR code loads and stays if the URL fails to
            // load.
            Picasso.with(activity)
                    .load(qrcodeUrl)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(activity.qrCodeView);
            activity.collectDoneButton.setVisibility(View.VISIBLE);
            activity.activeReceivablesButton.setVisibility(View.VISIBLE);
            // 启动轮询
            if (!activity.isFinishing()) {
                activity.handler.postDelayed(activity.statusPoller, 1500);
            }
        } else {
            activity.collectDoneButton.setVisibility(View.GONE);
            activity.activeReceivablesButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT)
                .show();
        // On a network error the loading view is hidden, but payDetailLayout and the buttons stay
        // as they were and no polling starts.
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleQrCodeResponse((String) response, id);
    }
}
