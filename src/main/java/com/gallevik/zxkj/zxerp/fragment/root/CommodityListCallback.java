/*
 * Appends one page of products to FragmentCommodity's shared commodities list and refreshes both
 * pull-to-refresh views from it. handleCommodityList parses the checked body, updates the two
 * adapters, and records the server's total count and the number loaded. It then sets the pull mode
 * that the refresh listeners rely on when deciding whether a pull-up may fetch more. onError stops
 * both spinners and steps initialPage back.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.CommodityAdapter;
import com.gallevik.zxkj.zxerp.adapter.CommodityGridAdapter;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class CommodityListCallback extends StringCallback {
    final FragmentCommodity fragment;

    CommodityListCallback(FragmentCommodity fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleCommodityList(String response, int id) {
        Log.d("", response);
        fragment.loadingView.setVisibility(View.GONE);
        String msg = fragment.responseHelper.checkResponse(response);
        if (msg != null) {
            CommodityListBean result = (new Gson()).fromJson(msg, CommodityListBean.class);
            List<CommodityListBean.DataBean.ListBean> list = result.getData().getList();
            // Items are appended, so paths that want a fresh list clear commodities before
            // requesting, as the sort, filter and reload paths do.
            fragment.commodities.addAll(list);
            // contentLayout is shown only when nothing at all has been loaded.
            if (fragment.commodities.size() == 0) {
                fragment.contentLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.contentLayout.setVisibility(View.GONE);
            }
            // Each adapter is built on the first reply and afterwards only handed the list again
            // and redrawn; both views share the same list instance.
            if (fragment.listAdapter == null) {
                fragment.listAdapter = new CommodityGridAdapter(fragment.commodities, fragment);
                fragment.listView.setAdapter(fragment.listAdapter);
            } else {
                fragment.listAdapter.setCommodities(fragment.commodities);
                fragment.listAdapter.notifyDataSetChanged();
            }

            if (fragment.gridAdapter == null) {
                fragment.gridAdapter = new CommodityAdapter(fragment.commodities, fragment);
                fragment.gridView.setAdapter(fragment.gridAdapter);
            } else {
                fragment.gridAdapter.setCommodities(fragment.commodities);
                fragment.gridAdapter.notifyDataSetChanged();
            }
            msg = result.getData().getCount();
            // Integer.parseInt throws NumberFormatException if the count string is not a plain
            // decimal number.
            fragment.totalCount = Integer.parseInt(msg);
            // currentTab holds how many items are loaded so far, which the refresh listeners
            // compare against totalCount.
            fragment.currentTab = fragment.commodities.size();
            if (fragment.currentTab == 0) {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                fragment.gridView.onRefreshComplete();
                fragment.gridView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Example: with totalCount 45, a first page of 20 gives mode BOTH, so a pull-up can
            // ask for more; once all 45 are loaded, only PULL_FROM_START remains. This branch
            // always sets a mode, so its choice is the one left in place.
            if (fragment.currentTab == fragment.totalCount) {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                fragment.gridView.onRefreshComplete();
                fragment.gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                fragment.listView.onRefreshComplete();
                fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
                fragment.gridView.onRefreshComplete();
                fragment.gridView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
        fragment.loadingView.setVisibility(View.GONE);
        // Both views stop their spinners, since either may have started the request.
        fragment.listView.onRefreshComplete();
        fragment.gridView.onRefreshComplete();
        // A page that a pull-up advanced to is taken back, so the next pull asks for it again.
        if (fragment.initialPage > 1) {
            fragment.initialPage--;
        }
    }

    @Override
    public void onResponse(Object response, int id) {
        handleCommodityList((String) response, id);
    }
}
