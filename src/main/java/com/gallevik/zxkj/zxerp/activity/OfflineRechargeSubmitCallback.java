/*
 * Handles the reply to an offline recharge submission for RechargeUnderLineActivity, always hiding
 * the loading view first. When responseChecker accepts the body, the reply is parsed as a
 * RechargeOfflinePayBean, a success toast appears and the activity finishes. On a network failure
 * only a toast is shown and the screen stays, keeping the entered data.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.RechargeOfflinePayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OfflineRechargeSubmitCallback extends StringCallback
{
    final RechargeUnderLineActivity activity;
    
    OfflineRechargeSubmitCallback(RechargeUnderLineActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleResponse(final String s, final int n) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("申请充值的response", s);
        if (activity.responseChecker.checkResponse(s) != null) {
            new Gson().fromJson(s, RechargeOfflinePayBean.class).getData().getAudit_sn();
            Toast.makeText(activity, "申请充值成功", Toast.LENGTH_SHORT).show();
            // The screen closes only on the accepted path; a rejected reply leaves it open with
            // the loading view hidden.
            activity.finish();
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
