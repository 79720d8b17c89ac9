/*
 * Handles the reply to the Alipay recharge QR-code request by hiding the loader and showing the
 * content. On a usable reply it stores the payment order number, loads the QR image into
 * qrCodeImage with a default placeholder and error image, and starts status polling on the
 * activity's handler. If extractData returns null, the cancel and confirm buttons stay hidden. A
 * network error hides the loader and shows a toast.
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

class AliPayQrCodeCallback extends StringCallback {
    final RechargeAliPayActivity activity;
    AliPayQrCodeCallback(RechargeAliPayActivity activity) {
        this.activity = activity;
    }
    public void handleQrCode(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);

        Log.d(activity.TAG, "门店支付宝充值" + response);

        // A null from extractData counts as failure, but on success Gson parses the full response
        // rather than data.
        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            ShopPayWxPayBean bean = new Gson().fromJson(response, ShopPayWxPayBean.class);
            activity.payOrderSn = bean.getData().getPay_order_sn();

            Picasso.with(activity)
                    .load(bean.getData().getQrcode())
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .into(activity.qrCodeImage);
            activity.cancelButton.setVisibility(View.VISIBLE);
            activity.confirmButton.setVisibility(View.VISIBLE);

            // This is the only place polling starts, and it is skipped while the activity is
            // finishing so nothing is queued for a closing screen.
            if (!activity.isFinishing()) {
                activity.handler.postDelayed(activity.statusPoller, 1500);
            }
        }
        else {
            activity.cancelButton.setVisibility(View.GONE);
            activity.confirmButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleQrCode((String)response, id);
    }
}
