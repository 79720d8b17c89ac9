/*
 * Handles the reply to a mall checkout request for FlowCashNextCollectionActivity, in the same
 * steps as the cash-payment callback. An accepted reply yields need_pay_money, which is shown and
 * hides the pay button when it equals "0". A rejected reply shows totalPrice and keeps the button
 * visible. A ResultStatus(602) event is posted after either outcome, whereas a network error only
 * raises a toast and leaves the views as they were.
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

class MallPayCallback extends StringCallback {

    final FlowCashNextCollectionActivity activity;

    MallPayCallback(FlowCashNextCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {//商场收银请求出错
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleMallPayResponse(response, id);
    }

    public void handleMallPayResponse(String response, int id) {//处理商场收银返回值
        // The screen switches from content to the loading layout as soon as any reply arrives.
        activity.contentView.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        Log.d(activity.tag, "门店商场收银" + response);
        String result = activity.parser.parseResponse(response);
        if (result != null) {//显示付款金额
            // Gson reads the full response, so the reply body must have the ShopPayAccountPayBean
            // shape.
            ShopPayAccountPayBean accountPayBean = new Gson().fromJson(response, ShopPayAccountPayBean.class);
            activity.amount = accountPayBean.getData().getNeed_pay_money();
            activity.resultView.setText("¥" + activity.amount);
            // For example, "0" hides the pay button, while "0.00" or "12" keep it shown.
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
