/*
 * Handles the reply to one completed-warehousing page request. It hides the loading view in both
 * outcomes. On failure it toasts and stops the pull indicator. On success it appends the page to
 * the fragment's item list, toggles the empty view, builds or updates the adapter, and sets the
 * pull directions from the server's total.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.WarehousingListAdapter;
import com.gallevik.zxkj.zxerp.bean.WarehousingListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

 class WarehousingCompleteCallback extends StringCallback {
     final WarehousingCompleteFragment fragment;

    WarehousingCompleteCallback(WarehousingCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        // The loading view must be hidden here too, or a failed request would leave it shown,
        // since loadData made it visible.
        fragment.loadingView.setVisibility(View.GONE);
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        String jsonStr = response;
        Log.d("采购单列表的response:", jsonStr);
        // The loading view is hidden before checkResponse, so it also goes away when the reply is
        // rejected and nothing below runs.
        fragment.loadingView.setVisibility(View.GONE);
        jsonStr = fragment.responseHandler.checkResponse(jsonStr);
        if (jsonStr != null) {

            WarehousingListBean warehousingListBean = new Gson().fromJson(jsonStr, WarehousingListBean.class);
            List<WarehousingListBean.DataBean.ListBean> list = warehousingListBean.getData().getList();
            // Appending is why the search, refresh and event paths all clear items and reset page
            // first.
            fragment.items.addAll(list);
            if (fragment.items.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
            if (fragment.adapter == null) {
                // false is the one setting that differs from the waiting list's callback, which
                // passes true.
                fragment.adapter = new WarehousingListAdapter(fragment.items, fragment.getActivity(), false);
                fragment.listView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setItems(fragment.items);
                fragment.adapter.notifyDataSetChanged();
            }
            String count = warehousingListBean.getData().getCount();
            // parseInt throws NumberFormatException if the count is not a decimal integer.
            fragment.totalCount = Integer.parseInt(count);
            fragment.loadedCount = fragment.items.size();
            if (fragment.loadedCount == 0) {

                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            // Example with ten rows a page and a count of 15: page 1 gives 10 of 15, so the mode
            // is BOTH. Page 2 makes 15 of 15, so pull-up is turned off and pull-down refresh
            // stays.
            if (fragment.loadedCount == fragment.totalCount) {

                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {

                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }

        }
    }
}
