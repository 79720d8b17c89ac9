/*
 * Fills the pay-status screen from the order payment-status response. The loading view is hidden
 * on both error and response. When a parsed response has a non-empty pay_result list, the total
 * row and the list are shown and a new PayStatusAdapter is set. Otherwise the no-data layout takes
 * their place. A response that fails to parse changes nothing beyond hiding the loader.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SearchPayStatusBean;
import com.gallevik.zxkj.zxerp.store.adapter.PayStatusAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class PayStatusListCallback extends StringCallback {
    private final PayStatusActivity activity;

    PayStatusListCallback(PayStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);

    }

    @Override
    public void onResponse(String response, int id) {
        showPayOrderList(response,id);
    }

    public void showPayOrderList(String response, int id) {
        Log.d("订单支付状态", response);
        activity.loadingView.setVisibility(View.GONE);
        final String data = activity.responseParser.parseResponse(response);
        if (data != null) {
            final Gson gson = new Gson();
            SearchPayStatusBean payStatusBean = gson.fromJson(data, SearchPayStatusBean.class);
            final SearchPayStatusBean.DataBean dataBean = payStatusBean.getData();
            String pay_total_money = dataBean.getPay_total_money();
            List<SearchPayStatusBean.DataBean.PayResultBean> pay_result = dataBean.getPay_result();
            // A null list and an empty list are treated alike, and both fall to the no-data
            // branch.
            if (pay_result != null && pay_result.size() != 0) {
                activity.rl_pay_total.setVisibility(View.VISIBLE);
                activity.lv_pay_status.setVisibility(View.VISIBLE);
                activity.rl_no_data.setVisibility(View.GONE);
                // The total is shown exactly as the server sent it, with a currency sign in front;
                // for example 12.50 becomes ¥12.50.
                activity.tv_pay_total.setText("¥"+pay_total_money);
                // A fresh adapter is built on every response, so it replaces whatever the list
                // showed before.
                PayStatusAdapter adapter = new PayStatusAdapter(pay_result, activity);
                activity.lv_pay_status.setAdapter(adapter);
            } else {
                activity.rl_pay_total.setVisibility(View.GONE);
                activity.lv_pay_status.setVisibility(View.GONE);
                activity.rl_no_data.setVisibility(View.VISIBLE);
            }
        }
    }
}// PayStatusListCallback
