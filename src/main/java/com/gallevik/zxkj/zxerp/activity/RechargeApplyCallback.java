/*
 * Receives the order number created for a recharge and routes by payType. "0" opens the offline
 * transfer screen with the chosen account and closes this one, "1" requests Alipay parameters and
 * "2" requests WeChat Pay parameters for that order. A missing or empty order number shows a
 * toast, and any other payType does nothing.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.RechargeApplyBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeApplyCallback extends StringCallback
{
    final RechargeActivity activity;
    /**
     * payType and offlineAccount are fixed when the callback is built, so the routing follows the
     * choice made when the request was sent.
     */
    final String payType;
    final String offlineAccount;
    
    RechargeApplyCallback(RechargeActivity activity, String payType, String offlineAccount) {
        super();
        this.activity = activity;
        this.payType = payType;
        this.offlineAccount = offlineAccount;
    }
    
    public void handleResponse(final String s, final int n) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("申请充值单号的response", s);
        if (activity.responseChecker.checkResponse(s) != null) {
            final String order_sn = new Gson().fromJson(s, RechargeApplyBean.class).getData().getOrder_sn();
            // The null check comes first, so equals is never called on a null order number.
            if (order_sn != null && !order_sn.equals("")) {
                if (this.payType.equals("0")) {
                    RechargeUnderLineActivity.startRechargeUnderLine(activity, order_sn, this.offlineAccount);
                    // Closing the recharge screen means going back from the offline screen does
                    // not return here.
                    activity.finish();
                    return;
                }
                if (this.payType.equals("1")) {
                    activity.requestAlipay(order_sn);
                    return;
                }
                if (this.payType.equals("2")) {
                    activity.requestWechatPay(order_sn);
                }
            }
            else {
                Toast.makeText(activity, "生成订单号失败", Toast.LENGTH_SHORT).show();
            }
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
