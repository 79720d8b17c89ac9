/*
 * Takes the payment parameters returned by the server and hands them to the activity's wxApi. On a
 * valid response, the six fields of data.params are copied into a new com.b.a.b.f.a object
 * together with the fixed value "Sign=WXPay", and the object is passed to wxApi.a. On error the
 * callback only toasts and hides the loading view.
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

class WeChatPayCallback2 extends StringCallback {
    final PayActivityTwo payActivity;

    WeChatPayCallback2(PayActivityTwo activity) {
        this.payActivity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(payActivity, "网络异常", Toast.LENGTH_SHORT).show();
        payActivity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int i) {
        payWithWeChat(response,i);
    }

    public void payWithWeChat(String response, int id){
        Log.d("微信支付参数",response);
        payActivity.loadingView.setVisibility(View.GONE);
        String res = payActivity.responseHandler.checkResponse(response);
        if(res!=null){
            WeChatBean bean = new Gson().fromJson(response,WeChatBean.class);
            // All six values are read as strings from data.params and copied without checks, so a
            // missing field reaches the request object as null.
            WeChatPayBean paramsBean = bean.getData().getParams();
            String appid = paramsBean.getAppid();
            String partnerid = paramsBean.getPartnerid();
            String noncestr = paramsBean.getNoncestr();
            String prepayid = paramsBean.getPrepayid();
            String sign = paramsBean.getSign();
            String timestamp = paramsBean.getTimestamp();
            com.b.a.b.f.a weChatPayRequest = new com.b.a.b.f.a();
            weChatPayRequest.c = appid;
            weChatPayRequest.d = partnerid;
            weChatPayRequest.e = prepayid;
            // This is the only field not taken from the response; the other six come from the
            // server.
            weChatPayRequest.h = "Sign=WXPay";
            weChatPayRequest.f = noncestr;
            weChatPayRequest.g = timestamp;
            weChatPayRequest.i = sign;

            // Nothing here waits for or handles the outcome of this call. The callback ends once
            // the object is handed over.
            payActivity.wxApi.a(weChatPayRequest);
        }
    }
}
