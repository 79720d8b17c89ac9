/*
 * Handles each page of the customer order reply. A page value of 1 empties the activity's orders
 * before the decoded, Gson-parsed rows are appended. The callback then toggles the empty-state
 * container, builds the adapter once and later only notifies it, and writes the count and total
 * pay money into two text views. It also stores the server count and loaded size that
 * CustomerOrderRefreshListener compares for pull-up.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.OrderFormAdapter;
import com.gallevik.zxkj.zxerp.bean.OrderFormBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class CustomerOrderCallback extends StringCallback {

    final CustomerOrderActivity activity;

    final String page;

    CustomerOrderCallback(CustomerOrderActivity activity, String page) {
        this.activity = activity;
        this.page = page;
    }

    public void handleResponse(String response, int id) {
        // page is fixed when the callback is built, one per request; parseInt throws
        // NumberFormatException for a non-numeric page.
        if (Integer.parseInt(page) == 1) {
            activity.orders.clear();
        }

        Log.d("", response);

        String json = activity.decoder.decode(response);

        if (json != null) {
            OrderFormBean data = new Gson().fromJson(json, OrderFormBean.class);

            List<OrderFormBean.DataBean.ListBean> orderList = data.getData().getList();

            activity.orders.addAll(orderList);

            if (activity.orders.size() == 0) {
                activity.containerLayout.setVisibility(View.VISIBLE);
            } else {
                activity.containerLayout.setVisibility(View.GONE);
            }

            // Later responses only call notifyDataSetChanged and do not pass the list again.
            if (activity.adapter == null) {
                activity.adapter = new OrderFormAdapter(activity.orders, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }

            String curCount = data.getData().getCount();
            String countPay = data.getData().getTotal_pay_money();
            // amountText shows the count and countText the total pay money; the "" + concatenation
            // turns a null value into the text null.
            activity.amountText.setText("" + curCount);
            activity.countText.setText("" + countPay);

            // totalCount is the server's count and totalPage the number of orders now held; for
            // example, 45 and 40 give BOTH, so pull-up stays enabled.
            activity.totalCount = Integer.parseInt(curCount);
            activity.totalPage = activity.orders.size();

            // The DISABLED mode here is replaced by the next check in every case.
            if (activity.totalPage == 0) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            if (activity.totalPage == activity.totalCount) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);   // 说明数据加载完毕
            } else {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            // Even when decoding fails the adapter is notified, since a page-1 request has already
            // cleared orders above, and the indicator is stopped.
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            activity.listView.onRefreshComplete();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
