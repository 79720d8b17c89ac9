/*
 * Fills the goods list screen from a reply. The loading layout is hidden first. A reply that
 * passes the response check is parsed with Gson into QueryPriceBean. A non-empty list gets a new
 * GoodsListAdapter, stored in the activity's adapter field and attached to the list view. A
 * network failure shows a toast and hides the loading layout.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.QueryPriceBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class GoodsListCallback extends StringCallback {
    final ConfirmOrderGoodsListActivity activity;

    GoodsListCallback(ConfirmOrderGoodsListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        showGoodsList((String) response, id);
    }

    public void showGoodsList(String res, int id) {
        activity.loadingLayout.setVisibility(View.GONE);
        Log.d("管理端商品清单的response", res);
        if (activity.responseHelper.checkResponse(res) != null) {
            Gson gson = new Gson();
            QueryPriceBean queryPriceBean = gson.fromJson(res, QueryPriceBean.class);
            List<QueryPriceBean.DataBean> resItems = queryPriceBean.getData();
            // contentLayout is shown for zero items and hidden otherwise; with zero items the list
            // view keeps whatever adapter it had.
            if (resItems.size() == 0) {
                activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                activity.contentLayout.setVisibility(View.GONE);
                // Each reply builds a fresh adapter over the parsed list rather than updating the
                // old one.
                activity.adapter = new GoodsListAdapter(activity, resItems);
                activity.goodsListView.setAdapter(activity.adapter);
            }
        }
    }
}
