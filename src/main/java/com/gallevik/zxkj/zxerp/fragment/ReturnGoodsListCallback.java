/*
 * Loads pages of return-goods items into FragmentReturnGoods and keeps the list's pull modes in
 * line with the loaded and total counts. Accepted replies are appended to fragment.dataList, and a
 * ReturnGoodsAdapter built with the fragment's type is created once and notified later. totalCount
 * and currentCount are updated for ReturnGoodsRefreshListener. Failure shows the empty view and
 * stops the refresh animation without changing page.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.ReturnGoodsAdapter;
import com.gallevik.zxkj.zxerp.bean.ReturnGoodsBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ReturnGoodsListCallback extends StringCallback {
    final FragmentReturnGoods fragment;

    ReturnGoodsListCallback(FragmentReturnGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
        this.fragment.emptyView.setVisibility(View.VISIBLE);
        this.fragment.loadingView.setVisibility(View.GONE);
        this.fragment.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleReturnGoodsResponse(response, id);
    }

    public void handleReturnGoodsResponse(String response, int id) {
        this.fragment.loadingView.setVisibility(View.GONE);
        // Hidden first, and shown again below only when no items end up loaded.
        this.fragment.emptyView.setVisibility(View.GONE);
        Log.d("退货商品列表的response", response);
        if (this.fragment.responseChecker.check(response) != null) {
            ReturnGoodsBean returnGoodsBean = new Gson().fromJson(response, ReturnGoodsBean.class);
            // Appends to earlier pages; ReturnGoodsRefreshTask empties dataList before reloading
            // from page 1.
            this.fragment.dataList.addAll(returnGoodsBean.getData().getList());
            if (this.fragment.adapter == null) {
                // The fragment's type is handed to the adapter only here, when it is built.
                this.fragment.adapter = new ReturnGoodsAdapter(this.fragment, this.fragment.dataList, this.fragment.type);
                this.fragment.listView.setAdapter(this.fragment.adapter);
            } else {
                this.fragment.adapter.notifyDataSetChanged();
            }

            // Integer.parseInt throws NumberFormatException if the count is not a plain integer.
            this.fragment.totalCount = Integer.parseInt(returnGoodsBean.getData().getCount());
            this.fragment.currentCount = this.fragment.dataList.size();
            // A zero total also satisfies the equality below, which then sets PULL_FROM_START in
            // place of DISABLED.
            if (this.fragment.currentCount == 0) {
                this.fragment.listView.onRefreshComplete();
                this.fragment.listView.setMode(PullToRefreshBase.Mode.DISABLED);
                this.fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.emptyView.setVisibility(View.GONE);
            }

            // everything loaded: only pull-down refresh stays available
            if (this.fragment.currentCount == this.fragment.totalCount) {
                this.fragment.listView.onRefreshComplete();
                this.fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // For example, 10 loaded of 30 keeps BOTH, so the next pull-up asks for another
                // page.
                this.fragment.listView.onRefreshComplete();
                this.fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

    }
}
