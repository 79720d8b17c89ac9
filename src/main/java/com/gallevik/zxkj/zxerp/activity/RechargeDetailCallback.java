/*
 * Fills RechargeDetailActivity's seven text views from the parsed record detail: trade number,
 * order number, amount, creation and handling times, pay type name and status name. The content
 * layout is shown whether the request succeeds, is rejected by responseChecker or fails, so on
 * failure the views keep whatever text they held before.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.RechargeDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeDetailCallback extends StringCallback
{
    final RechargeDetailActivity activity;
    
    RechargeDetailCallback(RechargeDetailActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleResponse(final String s, final int n) {
        activity.loadingView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        Log.d("充值记录明细的response", s);
        if (activity.responseChecker.checkResponse(s) != null) {
            final RechargeDetailBean.DataBean data = new Gson().fromJson(s, RechargeDetailBean.class).getData();
            activity.tradeNoText.setText(data.getTrade_no());
            activity.orderSnText.setText(data.getOrder_sn());
            // getMoney is shown exactly as returned, with no formatting or currency sign added
            // here.
            activity.moneyText.setText(data.getMoney());
            activity.createdAtText.setText(data.getCreated_at());
            activity.handledAtText.setText(data.getHandled_at());
            activity.payTypeText.setText(data.getPay_type_name());
            activity.statusText.setText(data.getStatus_name());
        }
    }
    
    @Override
    public void onError(final Call call, final Exception ex, final int n) {
        activity.loadingView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onResponse(final String s, final int n) {
        this.handleResponse(s, n);
    }
}
