/*
 * Receives each page of customers for SelectCustomerActivity and appends it to the activity's
 * customers list. It creates or refreshes the adapter, stores total and pageCount for
 * CustomerRefreshListener, and sets the pull mode so that pull-up is offered only while rows
 * remain. Pull-down refresh, search and load-more all send their replies here.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.CustomerListAdapter;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class CustomerListCallback extends StringCallback {
    final SelectCustomerActivity activity;

    CustomerListCallback(SelectCustomerActivity selectCustomerActivity) {
        this.activity = selectCustomerActivity;
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        // On error a toast is shown and the refresh is completed; the list and pull mode stay as they were.
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        showCustomerList(response, id);
    }

    public void showCustomerList(String response, int id) {
        Log.d("管理端客户列表的response:", response);
        // Unlike the address and cart callbacks, Gson here decodes the string returned by the
        // parser, not the raw response, so the parser's return value must carry the full bean
        // JSON.
        String data = this.activity.responseParser.parse(response);
        if (data != null) {
            MgCustomerBean mgCustomerBean = new Gson().fromJson(data, MgCustomerBean.class);
            List<MgCustomerBean.DataBean.ListBean> list = mgCustomerBean.getData().getList();
            // Rows are appended. Callers that start a fresh list, such as refresh and search,
            // clear customers before asking for the first page.
            this.activity.customers.addAll(list);
            if (this.activity.customers.size() == 0) {
                this.activity.container.setVisibility(View.VISIBLE);
            } else {
                this.activity.container.setVisibility(View.GONE);
            }
            // The adapter is made once, with the same customers list and a click listener bound to
            // this callback; later replies just notify it.
            if (this.activity.adapter == null) {
                this.activity.adapter = new CustomerListAdapter(this.activity.customers, this.activity);
                this.activity.adapter.setClickListener(new CustomerItemClickListener2(this));
                this.activity.listView.setAdapter(this.activity.adapter);
            } else {
                this.activity.adapter.setDataList(this.activity.customers);
                this.activity.adapter.notifyDataSetChanged();
            }
            // The count comes back as a string. A non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            this.activity.total = Integer.parseInt(mgCustomerBean.getData().getCount());
            this.activity.pageCount = this.activity.customers.size();
            // A 0 here sets DISABLED, but the following test replaces it with PULL_FROM_START when
            // total is 0, and with BOTH otherwise.
            if (this.activity.pageCount == 0) {
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Example: total 30 with 20 customers held gives BOTH, so pull-up loads more; at 30 of
            // 30 only pull-down is left.
            if (this.activity.pageCount == this.activity.total) {
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                this.activity.listView.onRefreshComplete();
                this.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
