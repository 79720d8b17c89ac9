/*
 * Merges one page of the awaiting-receipt order list from the server into the FragmentNotReceived
 * it was built for. Page 1 replaces the list and later pages append to it. After an accepted
 * reply, the loaded row count is compared with the server total to set the empty view and which
 * pulls the list allows; onError leaves the rows alone and steps the page counter back.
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
 * @描述   待收货页面的Callback
 */
class NotReceivedCallback extends StringCallback {

    final FragmentNotReceived fragment;
    /**
     * The page this request asked for, as the text sent to the server; only "1" changes how the
     * reply is merged.
     */
    final String page;

    NotReceivedCallback(FragmentNotReceived fragmente, String page) {
        this.fragment = fragmente;
        this.page = page;
    }

    public void handleResponse(String response, int id) {
        fragment.progressView.setVisibility(View.GONE);
        // Page 1 is a fresh load, so the old rows are dropped and the adapter is told before the
        // reply is merged.
        if (Integer.parseInt(page) == 1) {
            fragment.orders.clear();
            if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
        }
        Log.d("待收货的response", response);
        // Unless responseParser.checkResponse returns non-null, nothing is parsed and the refresh
        // just ends, which for page 1 leaves the list empty.
        if(fragment.responseParser.checkResponse(response)!=null){
            OrderIndexBean bean = new Gson().fromJson(response, OrderIndexBean.class);
            fragment.orders.addAll(bean.getData().getList());
            if (fragment.adapter == null) {
                fragment.adapter = new OrderListAdapter(fragment.getActivity(), fragment.orders,fragment.appKey,fragment.sessionKey);
                fragment.listView.setAdapter(fragment.adapter);
            } else fragment.adapter.notifyDataSetChanged();
            String number = bean.getData().getCount();
            // tabPosition takes the server total and selectedIndex the loaded row count, and the
            // refresh listener compares the two on a pull-up; a non-numeric total throws
            // NumberFormatException.
            fragment.tabPosition = Integer.parseInt(number);
            fragment.selectedIndex = fragment.orders.size();
            if(fragment.selectedIndex==0){
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            }else {
                fragment.emptyLayout.setVisibility(View.GONE);
            }
            // This block always sets the final mode, overriding the DISABLED above: with a total
            // of 25, 20 rows allow both pulls, and 25 rows allow only pull-down.
            if(fragment.selectedIndex== fragment.tabPosition){
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            fragment.listView.onRefreshComplete();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure the list is left as it was; the progress view is hidden and the refresh ends.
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
