/*
 * Feeds pages of the commodity list into FragmentPager and keeps the pull-to-refresh modes in step
 * with how much has been loaded. Each accepted reply appends its items to fragment.commodityList
 * and builds the adapter on first use or refreshes it later. It then compares the list size with
 * the server's total count. On failure the loading state is ended and pageIndex is taken back.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.commodity.CommodityAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class CommodityListCallback extends StringCallback {
    final FragmentPager fragment;

    CommodityListCallback(FragmentPager fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.fragment.getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        this.fragment.loadingView.setVisibility(View.GONE);
        this.fragment.listView.onRefreshComplete();
        // A page that a pull-up advanced to is taken back, so the next pull asks for it again.
        if (this.fragment.pageIndex > 1) {
            this.fragment.pageIndex--;
        }
    }

    @Override
    public void onResponse(String response, int id) {
        this.loadCommodities(response, id);
    }

    public void loadCommodities(String response, int id) {
        this.fragment.loadingView.setVisibility(View.GONE);
        Log.d("首页response", response);
        if (this.fragment.responseChecker.check(response) != null) {
            CommodityListBean commodityListBean = new Gson().fromJson(response, CommodityListBean.class);
            List<CommodityListBean.DataBean.ListBean> items = commodityListBean.getData().getList();
            // Items are appended, so the list holds every page fetched since it was last emptied.
            this.fragment.commodityList.addAll(items);
            if (this.fragment.commodityList.size() == 0) {
                this.fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.emptyView.setVisibility(View.GONE);
            }

            // The adapter is created once and reused; later replies hand it the same list and
            // notify it.
            if (this.fragment.commodityAdapter == null) {
                this.fragment.commodityAdapter = new CommodityAdapter(this.fragment.commodityList, this.fragment);
                this.fragment.listView.setAdapter(this.fragment.commodityAdapter);
            } else {
                this.fragment.commodityAdapter.setItems(this.fragment.commodityList);
                this.fragment.commodityAdapter.notifyDataSetChanged();
            }

            // The count arrives as a string; Integer.parseInt throws NumberFormatException if it
            // is not a plain integer.
            this.fragment.totalCount = Integer.parseInt(commodityListBean.getData().getCount());
            this.fragment.currentCount = this.fragment.commodityList.size();
            // When nothing is loaded, pulling is turned off here. If the server count is also 0,
            // the next check matches and sets PULL_FROM_START, so DISABLED holds only while the
            // total is nonzero.
            if (this.fragment.currentCount == 0) {
                this.fragment.listView.onRefreshComplete();
                this.fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            // everything loaded: only pull-down refresh stays available
            if (this.fragment.currentCount == this.fragment.totalCount) {
                this.fragment.listView.onRefreshComplete();
                this.fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Fewer loaded than the total keeps both directions enabled. For example, 20 of 25
                // leaves pull-up available for the rest, while 25 of 25 takes the branch above.
                this.fragment.listView.onRefreshComplete();
                this.fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

    }
}
