/*
 * Handles the reply to a store cash-payment request for FlowCashNextCollectionActivity. On a reply
 * the parser accepts, it reads the amount still due from the JSON, shows it, and hides the pay
 * button when nothing is left. On a rejected reply it falls back to showing the activity's
 * totalPrice and keeps the pay button visible. Both paths end by posting a ResultStatus(602)
 * event, while a network error only shows a toast.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopPayAccountPayBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class CashPayCallback extends StringCallback {

    final FlowCashNextCollectionActivity activity;

    CashPayCallback(FlowCashNextCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {//门店现金支付请求出错
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleCashPayResponse(response, id);
    }

    public void handleCashPayResponse(String response, int id) {//处理门店现金支付返回值
        // The content view is swapped for the loading layout on every reply, before the result is
        // known.
        activity.contentView.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        Log.d(activity.tag, "门店现金支付" + response);
        String result = activity.parser.parseResponse(response);
        if (result != null) {//显示付款金额
            // Gson parses the raw response rather than the parser's result string, so the whole
            // reply must match ShopPayAccountPayBean.
            ShopPayAccountPayBean accountPayBean = new Gson().fromJson(response, ShopPayAccountPayBean.class);
            activity.amount = accountPayBean.getData().getNeed_pay_money();
            activity.resultView.setText("¥" + activity.amount);
            // The check is an exact string match, so "0" hides the pay button while values such as
            // "0.00" or "15" keep it shown.
            if (activity.amount.equals("0")) {
                activity.payButton.setVisibility(View.GONE);
            } else {//可以付款
                activity.payButton.setVisibility(View.VISIBLE);
            }
        } else {
            activity.resultView.setText("¥" + activity.totalPrice);
            activity.payButton.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new ResultStatus(602));
    }
}
