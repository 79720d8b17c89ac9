/*
 * Shows a store's order pay total in SearchFlowActivity. Once responseParser accepts the response,
 * Gson decodes the returned data and the total price is shown after a yuan sign; for example, a
 * total of 12.50 appears as ￥12.50.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopOrderPayTotalBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrderPayTotalCallback extends StringCallback {
    final SearchFlowActivity activity;

    OrderPayTotalCallback(SearchFlowActivity activity) {
        this.activity = activity;
    }

    public void parseTotal(String response, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("门店订单总流水的response", response);
        this.activity.searching = false;
        String data = this.activity.responseParser.parse(response);
        if (data != null) {
            String totalText = new Gson().fromJson(data, ShopOrderPayTotalBean.class).getData().getTotal_price();
            this.activity.totalText.setText("￥" + totalText);
        }
    }

    /**
     * On a network error only the loading view is hidden and a toast is shown; the total text
     * keeps whatever it showed before.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        parseTotal(response, id);
    }
}
