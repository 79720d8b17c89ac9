/*
 * Handles the reply to ChooseGoodsFm.loadGoods. The loading view is always hidden, and a failure
 * shows a toast while the fragment is attached. An accepted reply refills the fragment's goods
 * list and shows it, creating the adapter only on the first reply.
 */
package com.gallevik.zxkj.zxerp.store.billing_fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.store.adapter.GoodsListAdapter;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 分类商品回调：替换右边的商品列表
 */
class GoodsListCallback extends StringCallback {
    final ChooseGoodsFm fragment;

    GoodsListCallback(ChooseGoodsFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.loadingView.setVisibility(View.GONE);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d(fragment.tag, "门店分类商品的response" + response);
        fragment.loadingView.setVisibility(View.GONE);
        if (fragment.getActivity() == null) {
            return;
        }
        String data = fragment.responseParser.parseResponse(response);
        if (data != null) {
            // Gson parses the whole reply; the parseResponse result only serves as the go-ahead.
            CommodityListBean listBean = new Gson().fromJson(response, CommodityListBean.class);
            fragment.goods.clear();
            // A missing data or list object leaves the list empty, so the empty view is shown
            // below.
            if (listBean.getData() != null && listBean.getData().getList() != null) {
                fragment.goods.addAll(listBean.getData().getList());
            }
            // The first reply builds the adapter and wires GoodsBuyClickListener. Later replies
            // hand over the same refilled list and redraw.
            if (fragment.goodsAdapter == null) {
                fragment.goodsAdapter = new GoodsListAdapter(fragment.goods, fragment);
                fragment.goodsAdapter.setListener(new GoodsBuyClickListener(fragment));
                fragment.goodsListView.setAdapter(fragment.goodsAdapter);
            } else {
                fragment.goodsAdapter.setGoods(fragment.goods);
                fragment.goodsAdapter.notifyDataSetChanged();
            }
            // CategoryListCallback can also show emptyView, so it is hidden here whenever goods
            // arrive.
            fragment.emptyView.setVisibility(fragment.goods.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
