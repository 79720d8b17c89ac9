/*
 * Applies one page of order-search results to SearchOrderActivity. An accepted reply is appended
 * to orders and passed to the list adapter, and itemCount is set from the server's count.
 * Comparing itemCount with the number of orders loaded decides whether pull-up loading stays on,
 * and an empty result shows searchPanel. A failure hides the loading view, ends the pull animation
 * and steps the page back.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.OrderListAdapter;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class SearchOrderCallback extends StringCallback {
    final SearchOrderActivity activity;

    SearchOrderCallback(SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.orderList.onRefreshComplete();
        // A page that a pull-up advanced to is taken back, so the next pull asks for it again.
        if (activity.currentPage > 1) {
            activity.currentPage--;
        }
    }

    @Override
    public void onResponse(Object response, int id) {
        showOrders((String) response, id);
    }

    public void showOrders(String response, int id){
        activity.loadingView.setVisibility(View.GONE);
        Log.d("", response);
        if(activity.responseChecker.check(response) == null){
            return;
        }

        Gson gson = new Gson();
        OrderIndexBean bean = gson.fromJson(response, OrderIndexBean.class);
        List<OrderIndexBean.DataBean.ListBean> orderList = bean.getData().getList();
        activity.orders.addAll(orderList);
        // The first reply creates the adapter from that page's list; later replies give it the
        // whole accumulated orders list.
        if (activity.orderAdapter == null) {
            activity.orderAdapter = new OrderListAdapter(activity, orderList, activity.appKey, activity.sessionKey);
            activity.orderList.setAdapter(activity.orderAdapter);
        } else {
            activity.orderAdapter.setOrders(activity.orders);
        }

        String count = bean.getData().getCount();
        // count arrives as text and is parsed as a decimal int.
        activity.itemCount = Integer.parseInt(count);
        // totalPages holds the number of orders loaded so far, and SearchRefreshListener compares
        // it with itemCount.
        activity.totalPages = activity.orders.size();
        if(activity.totalPages == 0){
            activity.orderList.onRefreshComplete();
            activity.orderList.setMode(PullToRefreshBase.Mode.DISABLED);
            activity.searchPanel.setVisibility(View.VISIBLE);
        } else {
            activity.searchPanel.setVisibility(View.GONE);
        }

        // This runs after the empty check and sets the mode that stays in place. Example: 20 of 45
        // loaded gives BOTH, so a pull-up can fetch more, while 45 of 45 allows only pull-down
        // refresh.
        if (activity.totalPages == activity. itemCount) {
            activity.orderList.onRefreshComplete();
            activity.orderList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            activity.orderList.onRefreshComplete();
            activity.orderList.setMode(PullToRefreshBase.Mode.BOTH);
        }

    }
}
