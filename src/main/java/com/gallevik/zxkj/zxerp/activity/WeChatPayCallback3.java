/*
 * Receives payment parameters for RechargeActivity. On an accepted reply it reads appid,
 * partnerid, prepayid, noncestr, timestamp and sign from the parsed WeChatBean. It copies them
 * into fields c to i of a new com.b.a.b.f.a object, with "Sign=WXPay" in h, and passes it to the
 * activity's wxApi through its a method. The loading view is hidden for every reply, and a network
 * error only shows a toast.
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

class WeChatPayCallback3 extends StringCallback
{
    final RechargeActivity activity;
    
    WeChatPayCallback3(RechargeActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleResponse(final String s, final int n) {
        Log.d("微信支付参数", s);
        activity.loadingView.setVisibility(View.GONE);
        if (activity.responseChecker.checkResponse(s) != null) {
            final WeChatPayBean params = new Gson().fromJson(s, WeChatBean.class).getData().getParams();
            final String appid = params.getAppid();
            final String partnerid = params.getPartnerid();
            final String noncestr = params.getNoncestr();
            final String prepayid = params.getPrepayid();
            final String sign = params.getSign();
            final String timestamp = params.getTimestamp();
            final com.b.a.b.f.a weChatPayRequest = new com.b.a.b.f.a();
            weChatPayRequest.c = appid;
            weChatPayRequest.d = partnerid;
            weChatPayRequest.e = prepayid;
            // This value is a fixed literal rather than a server field, so only the other six
            // values vary per order.
            weChatPayRequest.h = "Sign=WXPay";
            weChatPayRequest.f = noncestr;
            weChatPayRequest.g = timestamp;
            weChatPayRequest.i = sign;
            activity.wxApi.a(weChatPayRequest);
        }
    }
    
    @Override
    public void onError(final Call call, final Exception ex, final int n) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }
    
    @Override
    public void onResponse(final String s, final int n) {
        this.handleResponse(s, n);
    }
}
