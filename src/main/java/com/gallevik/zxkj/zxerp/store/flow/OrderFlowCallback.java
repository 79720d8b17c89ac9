/*
 * Renders a store's order-flow response into SearchFlowActivity. The activity's responseParser
 * unwraps a response and Gson decodes it. Its rows are appended to the activity's shared flows
 * list, and the list is bound to the list view through one OrderFlowAdapter, which is created the
 * first time a result arrives. Errors show a toast and the empty-state layout.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopOrderFlowBean;
import com.gallevik.zxkj.zxerp.store.adapter.OrderFlowAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class OrderFlowCallback extends StringCallback {
    final SearchFlowActivity activity;

    OrderFlowCallback(SearchFlowActivity activity) {
        this.activity = activity;
    }

    public void parseOrders(String response, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("门店订单流水的response", response);
        // The loading view and searching flag are reset before parsing, so they are also reset
        // when parse returns null; in that case the list and views keep their previous state.
        this.activity.searching = false;
        String data = this.activity.responseParser.parse(response);
        if (data != null) {
            List<ShopOrderFlowBean.DataBean.ListBean> list = new Gson().fromJson(data, ShopOrderFlowBean.class).getData().getList();
            // Rows are appended, not replaced, so SearchOrderEditorListener clears flows before
            // each new search; otherwise old and new rows would mix.
            this.activity.flows.addAll(list);
            if (this.activity.flows.size() == 0) {
                this.activity.noDataLayout.setVisibility(View.VISIBLE);
                this.activity.listView.setVisibility(View.GONE);
            } else {
                this.activity.noDataLayout.setVisibility(View.GONE);
                this.activity.listView.setVisibility(View.VISIBLE);
            }
            // The first accepted result creates the adapter over flows and returns early. Later
            // results reuse it, hand it the same list and only refresh.
            if (this.activity.adapter == null) {
                OrderFlowAdapter orderFlowAdapter = new OrderFlowAdapter(this.activity.flows, this.activity);
                this.activity.adapter = orderFlowAdapter;
                this.activity.listView.setAdapter(orderFlowAdapter);
                return;
            }
            this.activity.adapter.setItems(this.activity.flows);
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.noDataLayout.setVisibility(View.VISIBLE);
        this.activity.listView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        parseOrders(response, id);
    }
}
