/*
 * Handles the reply that creates a WeChat QR payment, and any reply hides the progress view and
 * shows the status area. A reply the helper accepts stores the pay order number, loads the QR
 * image with Picasso and shows the two action texts. It then starts status polling 1.5 s later. A
 * rejected reply hides those texts instead.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ShopPayWxPayBean;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeWeChatQrCallback extends StringCallback {
    final RechargeWeChatActivity activity;

    RechargeWeChatQrCallback(RechargeWeChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.progressView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void onResponse(String response, int id) {
        activity.progressView.setVisibility(View.GONE);
        activity.statusLayout.setVisibility(View.VISIBLE);
        Log.d(activity.tag, "门店微信充值" + response);
        String data = activity.responseHelper.parse(response);
        if (data != null) {
            Gson gson = new Gson();
            ShopPayWxPayBean rechargeBean = gson.fromJson(
                    response, ShopPayWxPayBean.class);
            // Read from data.pay_order_sn of the full reply rather than from the helper's parsed
            // string.
            activity.payOrderSn = rechargeBean.getData().getPay_order_sn();
            // The same default image serves as placeholder while the QR code loads and as fallback
            // if loading it fails.
            Picasso.with(activity).load(rechargeBean.getData().getQrcode()).placeholder(R.mipmap.default_image).error(R.mipmap.default_image)
                    .into(activity.qrCodeView);
            activity.doneText.setVisibility(View.VISIBLE);
            activity.payNowText.setVisibility(View.VISIBLE);
            // Polling starts only if the activity is not finishing, so a reply that arrives after
            // the screen closes posts nothing to its handler.
            if (!activity.isFinishing()) {
                activity.handler.postDelayed(activity.pollRunnable, 1500);
            }
        } else {
            activity.doneText.setVisibility(View.GONE);
            activity.payNowText.setVisibility(View.GONE);
        }
    }
}
