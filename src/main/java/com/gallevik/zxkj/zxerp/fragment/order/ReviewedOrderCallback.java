/*
 * Merges one page of reviewed orders from the server into FragmentReviewed: page 1 replaces the
 * list and later pages append. After an accepted reply, the server total and the loaded row count
 * set the empty view and which pulls the list allows; on failure the rows stay and the page
 * counter steps back.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.OrderListAdapter;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @描述   已审核订单的Callback
 */
class ReviewedOrderCallback extends StringCallback {
    final FragmentReviewed fragment;
    final String page;

    ReviewedOrderCallback(FragmentReviewed view, String page) {
        this.fragment = view;
        this.page = page;
    }

    public void handleResponse(String response, int id) {
        fragment.progressView.setVisibility(View.GONE);
        // For page 1 the old rows are cleared here, but the adapter is only told later, in
        // whichever branch below runs.
        if (Integer.parseInt(page) == 1)
            fragment.orders.clear();
        Log.d("待审核订单的response", response);
        // A reply that responseParser.checkResponse returns null for is not parsed; the adapter is
        // still refreshed so a cleared page 1 shows as empty.
        if(fragment.responseParser.checkResponse(response)!=null){
            OrderIndexBean bean = new Gson().fromJson(response, OrderIndexBean.class);
            fragment.orders.addAll(bean.getData().getList());
            if (fragment.adapter == null) {
                // The first accepted reply creates the adapter over the fragment's own orders
                // list, so later additions only need notifyDataSetChanged.
                fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orders,fragment.appKey,fragment.sessionKey);
                fragment.listView.setAdapter(fragment.adapter);
            } else fragment.adapter.notifyDataSetChanged();
            String number = bean.getData().getCount();
            // The total arrives as text; a non-numeric value throws NumberFormatException.
            fragment.tabPosition = Integer.parseInt(number);
            fragment.selectedIndex = fragment.orders.size();
            if(fragment.selectedIndex==0){
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }else {
                fragment.emptyLayout.setVisibility(View.GONE);
            }
            // This block always sets the final mode: with a total of 25, 20 rows keep both pulls
            // and 25 rows leave only pull-down, and an empty result with total 0 also ends in
            // pull-down only.
            if(fragment.selectedIndex==fragment.tabPosition){
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The list is kept unchanged on error; the spinner is hidden and the refresh completed.
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        fragment.progressView.setVisibility(View.GONE);
        fragment.listView.onRefreshComplete();
        // A page that a pull-up advanced to is taken back, so the next pull asks for it again.
        if (fragment.page > 1) {
            fragment.page--;
        }
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
