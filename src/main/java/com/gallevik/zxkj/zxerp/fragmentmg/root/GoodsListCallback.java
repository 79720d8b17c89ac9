/*
 * Handles the goods-list HTTP response for the goods fragment. The body goes through the
 * fragment's response parser, Gson turns the result into a MgGoodsBean, and that page of items is
 * appended to the fragment's goodsList. It then shows or hides the title bar, creates or refreshes
 * the list adapter, stores the server's total in pageSize and the loaded count in scrollOffset,
 * and chooses which pull directions stay enabled. On a failed request it hides the loading view
 * and ends the refresh spinner.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.GoodsListAdapter;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 管理端商品列表的response监听
 */

 class GoodsListCallback extends StringCallback {
    final GoodsFragment fragment;

    GoodsListCallback(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    public void parseResponse(String response, int id) {
        Log.d("\u7ba1\u7406\u7aef\u5546\u54c1\u5217\u8868\u7684response:", response);
        // The loading view is hidden before parsing, so it is hidden even when the parse result is
        // null.
        this.fragment.loadingView.setVisibility(View.GONE);

        String decryptResult = this.fragment.responseParser.parse(response);

        // A null parse result skips every update below.
        if (decryptResult != null) {
            MgGoodsBean goodsBean = new Gson().fromJson(decryptResult, MgGoodsBean.class);

            List<MgGoodsBean.DataBean.ListBean> goodsList;

            goodsList = goodsBean.getData().getList();
            // This appends to the list rather than replacing it, so callers that start a new query
            // clear goodsList before calling loadGoods.
            fragment.goodsList.addAll(goodsList);

            if (fragment.goodsList.size() == 0) {
                fragment.titleBar.setVisibility(View.VISIBLE);
            } else {
                fragment.titleBar.setVisibility(View.GONE);
            }

            // The adapter is created on the first successful response and reused afterwards, with
            // the same goodsList object handed over each time.
            if (fragment.goodsAdapter == null) {
                fragment.goodsAdapter = new GoodsListAdapter(fragment.goodsList, fragment
                        .getActivity());
                fragment.refreshListView.setAdapter(fragment.goodsAdapter);
            } else {
                fragment.goodsAdapter.setDataList(fragment.goodsList);
                fragment.goodsAdapter.notifyDataSetChanged();
            }

            final String totalCount = goodsBean.getData().getCount();
            // count is the server's total for the query, not the size of one page.
            // Integer.parseInt throws on a null or non-numeric value.
            fragment.pageSize = Integer.parseInt(totalCount);

            // scrollOffset holds the number of items loaded so far. The pull-up listener compares
            // it with pageSize to decide whether another page exists.
            fragment.scrollOffset = fragment.goodsList.size();

            if (fragment.scrollOffset == 0) {
                //当商品列表为空时，视图显示为空，此时不允许刷新
                fragment.refreshListView.onRefreshComplete();
                fragment.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            // With a count of 25 and 25 items loaded, only pull-down stays enabled; with 10 of 25
            // loaded, both directions do. With 0 items and a count of 0 this branch also runs, so
            // the DISABLED mode set above is replaced by PULL_FROM_START.
            if (fragment.scrollOffset == fragment.pageSize) {//加载了全部为最后一页,只允许下拉刷新
                fragment.refreshListView.onRefreshComplete();
                fragment.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                fragment.refreshListView.onRefreshComplete();
                fragment.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            fragment.initFabAndScroll();
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
        // On failure the loading view is hidden and the spinner is ended, so the list does not
        // stay in the refreshing state.
        this.fragment.loadingView.setVisibility(View.GONE);
        this.fragment.refreshListView.onRefreshComplete();
    }

    @Override
    public void onResponse(Object response, int id) {
        // The response arrives typed as Object and is cast back to the String a StringCallback
        // produces.
        parseResponse((String) response, id);
    }
}
