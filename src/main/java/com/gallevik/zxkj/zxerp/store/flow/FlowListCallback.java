/*
 * Receives one page of the store's order list for FlowActivity and merges it into the list screen.
 * Accepted replies append their orders to activity.orderList, which only the pull-down reload
 * clears, so successive pages add up. The callback then toggles the empty view, creates or
 * refreshes the OrderFlowAdapter, and records the server's total count and how many orders are
 * loaded. It also sets the pull mode, and FlowRefreshListener uses the same counts to decide
 * whether another page exists. Errors show a toast and end the refresh animation.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopOrderFlowBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.store.adapter.OrderFlowAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class FlowListCallback extends StringCallback {

    final FlowActivity activity;

    FlowListCallback(FlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {//Flow流水请求出错
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        handleFlowList(response, id);
    }

    public void handleFlowList(String response, int id) {//处理flow流水请求
        Log.d(activity.tag, "门店订单流水的response" + response);
        activity.loadingView.setVisibility(View.GONE);
        // Here, unlike the detail and payment callbacks, the parser's result string is what gets
        // handed to Gson.
        String result = activity.parser.parseResponse(response);
        if (result != null) {
            ShopOrderFlowBean flowBean = new Gson().fromJson(result, ShopOrderFlowBean.class);
            List<ShopOrderFlowBean.DataBean.ListBean> orders = flowBean.getData().getList();
            activity.orderList.addAll(orders);
            if (activity.orderList.size() == 0) {//显示空布局
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {//隐藏空布局
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
            // The adapter is created once and then reused, and later pages hand it the same
            // growing list and notify the change.
            if (activity.adapter == null) {
                activity.adapter = new OrderFlowAdapter(activity.orderList, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setItems(activity.orderList);
                activity.adapter.notifyDataSetChanged();
            }
            String totalCount = flowBean.getData().getCount();
            // The count arrives as a string, and Integer.parseInt throws NumberFormatException if
            // it is not a whole number.
            activity.totalCount = Integer.parseInt(totalCount);
            activity.currentCount = activity.orderList.size();
            // The DISABLED mode set here is always replaced by the next check: with 0 loaded and a
            // total of 0 the mode ends as PULL_FROM_START, and with any larger total it ends as
            // BOTH.
            if (activity.currentCount == 0) {
                activity.listView.onRefreshComplete();
                //如果执行到底部刷新是无法下拉的 因为没有数据
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // For example, a total of 45 with all 45 loaded allows only pull-down refresh, while
            // 20 of 45 loaded also allows pulling up for the next page.
            if (activity.currentCount == activity.totalCount) {//数据加载完成 只能下拉刷新
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
