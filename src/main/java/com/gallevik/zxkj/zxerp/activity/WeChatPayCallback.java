/*
 * Requests WeChat Pay parameters for PayActivity. The loading view is hidden on either outcome.
 * For a reply the parser accepts, the six values in data.params are copied into a new
 * com.b.a.b.f.a object along with the fixed string "Sign=WXPay", and that object is passed to
 * activity.wxApi.a.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.WeChatBean;
import com.gallevik.zxkj.zxerp.bean.WeChatPayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class WeChatPayCallback extends StringCallback {
    final PayActivity activity;

    WeChatPayCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void handleResponse(String response, int id) {

        Log.d("微信支付参数", response);

        activity.loadingView.setVisibility(View.GONE);

        if (activity.responseParser.parse(response) != null) {

            Gson gson = new Gson();
            WeChatBean weChatBean = gson.fromJson(response, WeChatBean.class);
            WeChatPayBean params = weChatBean.getData().getParams();
            String appid = params.getAppid();
            String partnerid = params.getPartnerid();
            String noncestr = params.getNoncestr();
            String prepayid = params.getPrepayid();
            String sign = params.getSign();
            String timestamp = params.getTimestamp();

            // Field mapping: appid goes to c, partnerid to d, prepayid to e, noncestr to f,
            // timestamp to g, sign to i, and the constant to h. All are copied as strings without
            // checks.
            com.b.a.b.f.a request = new com.b.a.b.f.a();
            request.c = appid;

            request.d = partnerid;
            request.e = prepayid;
            request.h = "Sign=WXPay";
            request.f = noncestr;
            request.g = timestamp;
            request.i = sign;

            activity.wxApi.a(request);
        }
    }
}
