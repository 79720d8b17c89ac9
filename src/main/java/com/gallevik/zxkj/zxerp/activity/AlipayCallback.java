/*
 * Handles the server reply to the Alipay parameter request for a RechargeActivity. The loading
 * view is hidden in both outcomes. Only when responseChecker accepts the body does it parse an
 * AlipayBean and pass its params string to startPayThread. A failed call shows a toast instead and
 * starts no payment.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AlipayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AlipayCallback extends StringCallback
{
    final RechargeActivity activity;
    
    AlipayCallback(RechargeActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleResponse(final String s, final int n) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("支付宝参数", s);
        if (activity.responseChecker.checkResponse(s) != null) {
            activity.startPayThread(new Gson().fromJson(s, AlipayBean.class).getData().getParams());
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
