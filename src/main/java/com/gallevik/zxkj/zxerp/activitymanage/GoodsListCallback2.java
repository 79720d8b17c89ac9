/*
 * Receives each page of products for SelectGoodsActivity and appends it to the shared goods list.
 * It swaps the visibility of titleBar and goodsList depending on whether any product exists. It
 * also binds or refreshes MgGoodsAdapter and records total and pageCount for GoodsRefreshListener.
 * The adapter's click callback routes taps on a product to loadGoodsDetail.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.MgGoodsAdapter;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class GoodsListCallback2 extends StringCallback {

    final SelectGoodsActivity activity;

    GoodsListCallback2(SelectGoodsActivity selectGoodsActivity) {
        this.activity = selectGoodsActivity;
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.goodsList.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        showGoodsList(response, id);
    }

    public void showGoodsList(String response, int id) {
        // The loading view is hidden first, so it also goes away when the parser rejects the
        // reply.
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("管理端商品列表的response:", response);
        String data = this.activity.responseParser.parse(response);
        if (data != null) {
            // The string returned by the parser is what Gson decodes, so it must hold the whole
            // MgGoodsBean JSON.
            MgGoodsBean mgGoodsBean = new Gson().fromJson(data, MgGoodsBean.class);
            List<MgGoodsBean.DataBean.ListBean> list = mgGoodsBean.getData().getList();
            this.activity.goods.addAll(list);
            // With nothing loaded, goodsList is hidden and titleBar shown; once any product exists
            // the two swap.
            if (this.activity.goods.size() == 0) {
                this.activity.titleBar.setVisibility(View.VISIBLE);
                this.activity.goodsList.setVisibility(View.GONE);
            } else {
                this.activity.titleBar.setVisibility(View.GONE);
                this.activity.goodsList.setVisibility(View.VISIBLE);
            }
            // The adapter is built once with the same goods list and a GoodsTagClickListener;
            // later replies set the list again and notify.
            if (this.activity.goodsAdapter == null) {
                this.activity.goodsAdapter = new MgGoodsAdapter(this.activity.goods, this.activity);
                this.activity.goodsAdapter.setClickCallback(new GoodsTagClickListener(this));
                this.activity.goodsList.setAdapter(this.activity.goodsAdapter);
            } else {
                this.activity.goodsAdapter.setGoods(this.activity.goods);
                this.activity.goodsAdapter.notifyDataSetChanged();
            }
            // Integer.parseInt throws NumberFormatException if the count string is not numeric.
            this.activity.total = Integer.parseInt(mgGoodsBean.getData().getCount());
            this.activity.pageCount = this.activity.goods.size();
            // DISABLED set here is overwritten by the next test: PULL_FROM_START when total is
            // also 0, otherwise BOTH.
            if (this.activity.pageCount == 0) {
                this.activity.goodsList.onRefreshComplete();
                this.activity.goodsList.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Example: 40 products in total and 20 loaded gives BOTH; after another page brings 40
            // of 40, only pull-down remains.
            if (this.activity.pageCount == this.activity.total) {
                this.activity.goodsList.onRefreshComplete();
                this.activity.goodsList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                this.activity.goodsList.onRefreshComplete();
                this.activity.goodsList.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
