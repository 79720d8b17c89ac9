/*
 * Fetches the recharge amount limits for RechargeActivity. On an accepted reply it stores min and
 * max on the activity, shows the range as the amount field's hint and raises the soft keyboard on
 * that field. Errors show a toast and leave the limits unchanged.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.RechargeLimitBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeLimitCallback extends StringCallback
{
    final RechargeActivity activity;
    
    RechargeLimitCallback(RechargeActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleResponse(final String s, final int n) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("充值限制response", s);
        if (activity.responseChecker.checkResponse(s) != null) {
            final RechargeLimitBean rechargeLimitBean = new Gson().fromJson(s, RechargeLimitBean.class);
            activity.maxAmount = rechargeLimitBean.getData().getMax_recharge();
            activity.minAmount = rechargeLimitBean.getData().getMin_recharge();
            // With limits of 10 and 5000 the hint ends in 10~5000, min first.
            activity.amountInput.setHint("充值范围：" + activity.minAmount + "~" + activity.maxAmount);
            // SHOW_FORCED opens the keyboard without the user tapping the field, and it stays up
            // until explicitly hidden.
            activity.inputManager.showSoftInput(activity.amountInput, InputMethodManager.SHOW_FORCED);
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
