/*
 * Handles the reply to one page request for the VIP customer list. It appends the parsed
 * customers, switches between the empty view and the list, creates or refreshes the adapter, shows
 * the total and sets which pull directions remain. The page number the callback was created with
 * decides whether earlier rows are dropped first. Both the error path and the success path end the
 * refresh animation.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.MgCustomerAdapter2;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class VipListCallback extends StringCallback {
    final AllVipActivity activity;
    final String pageIndex;

    VipListCallback(AllVipActivity activity, String page) {
        super();
        this.activity = activity;
        this.pageIndex = page;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure shows a toast and only ends the refresh; the list, views and pull mode
        // are left as they were.
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.pullListView.onRefreshComplete();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    public void handleResponse(String response, int id) {
        MgCustomerBean customerBean = null;

        // Page 1 means a fresh load, so old rows are dropped; a page text that is not a number
        // throws NumberFormatException here.
        if (Integer.parseInt(this.pageIndex) == 1) {
            activity.customers.clear();
        }
        Log.d("管理端客户列表的response:", response);
        // A null result from the parser skips the list updates below, but the refresh is still
        // finished.
        response = activity.parser.parse(response);
        if (response != null) {
            customerBean = new Gson().fromJson(response, MgCustomerBean.class);
            List<MgCustomerBean.DataBean.ListBean> customerList = customerBean.getData().getList();
            activity.customers.addAll(customerList);
            if (activity.customers.size() == 0) {
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.pullListView.setVisibility(View.GONE);
            } else {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.pullListView.setVisibility(View.VISIBLE);
            }
            // The adapter is made once, on the first reply that gets this far, and is only
            // notified afterwards.
            if (activity.adapter == null) {
                activity.adapter = new MgCustomerAdapter2(activity, activity.customers, activity);
                activity.pullListView.setAdapter(activity.adapter);
            } else {
                activity.adapter.notifyDataSetChanged();
            }
            response = customerBean.getData().getCount();
            activity.totalCount = Integer.parseInt(response);
            activity.tvStatOne.setText("会员总数: " + activity.totalCount);
            // maxPage holds how many customers are loaded, not a page count. Compared with
            // totalCount it picks the pull mode: 20 loaded of 45 gives BOTH, and 45 of 45 gives
            // PULL_FROM_START so pull-up is off.
            activity.maxPage = activity.customers.size();
            if (activity.maxPage == 0) {
                activity.pullListView.onRefreshComplete();
                activity.pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // When nothing is loaded and the total is also 0, the DISABLED mode set just above is
            // replaced by PULL_FROM_START here.
            if (activity.maxPage == activity.totalCount) {
                activity.pullListView.onRefreshComplete();
                activity.pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                return;
            }
            activity.pullListView.onRefreshComplete();
            activity.pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            activity.pullListView.onRefreshComplete();
        }
    }
}
