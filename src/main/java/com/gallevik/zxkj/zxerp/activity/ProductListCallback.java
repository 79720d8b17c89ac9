/*
 * Handles the product list reply for ProductSelectActivity and drives both the list view and the
 * grid view from it. An accepted reply replaces productList with the parsed items and shows
 * toolbarLayout when the list is empty. It feeds the same list to both adapters, creating them on
 * first use. It then compares the server's count with the number of items received to choose each
 * view's pull mode. Errors show a toast, hide loading and end any refresh in progress on both
 * views.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.ProductSelectAdapter;
import com.gallevik.zxkj.zxerp.adapter.ProductSelectAltAdapter;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ProductListCallback extends StringCallback {
    final ProductSelectActivity activity;

    ProductListCallback(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.productListView.onRefreshComplete();
        this.activity.productGridView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        parseProductList(response, id);
    }

    public void parseProductList(String response, int id) {
        Log.d("搜索二级界面的response", response);
        this.activity.loadingView.setVisibility(View.GONE);
        String result = this.activity.responseHelper.checkResponse(response);
        if (result != null) {
            CommodityListBean commodityListBean = new Gson().fromJson(response, CommodityListBean.class);
            // The list is replaced, not appended to, so each reply shows only the items it
            // carries.
            this.activity.productList = commodityListBean.getData().getList();
            if (this.activity.productList.size() == 0) {
                this.activity.toolbarLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.toolbarLayout.setVisibility(View.GONE);
            }
            // Adapters are created and attached once, and later replies only swap their items and
            // notify, so the views keep the same adapters.
            if (this.activity.listAdapter == null) {
                this.activity.listAdapter = new ProductSelectAltAdapter(this.activity.productList, this.activity);
                this.activity.productListView.setAdapter(this.activity.listAdapter);
            } else {
                this.activity.listAdapter.setItems(this.activity.productList);
                this.activity.listAdapter.notifyDataSetChanged();
            }
            if (this.activity.gridAdapter == null) {
                this.activity.gridAdapter = new ProductSelectAdapter(this.activity.productList, this.activity);
                this.activity.productGridView.setAdapter(this.activity.gridAdapter);
            } else {
                this.activity.gridAdapter.setItems(this.activity.productList);
                this.activity.gridAdapter.notifyDataSetChanged();
            }
            // gridPage holds the server's count and totalPages holds the size of this reply. The
            // pull-up listener loads more only while totalPages is below gridPage.
            this.activity.gridPage = Integer.parseInt(commodityListBean.getData().getCount());
            this.activity.totalPages = this.activity.productList.size();
            // With no items, both views stop pulling. The equality check below still runs and sets
            // the final mode.
            if (this.activity.totalPages == 0) {
                this.activity.productListView.onRefreshComplete();
                this.activity.productListView.setMode(PullToRefreshBase.Mode.DISABLED);
                this.activity.productGridView.onRefreshComplete();
                this.activity.productGridView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Everything is shown: only pull-down refresh stays enabled
            if (this.activity.totalPages == this.activity.gridPage) {
                this.activity.productListView.onRefreshComplete();
                this.activity.productListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                this.activity.productGridView.onRefreshComplete();
                this.activity.productGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // For example, a count of "20" with 10 items received leaves totalPages at 10,
                // below gridPage at 20, so both pull directions stay on. With 20 items the branch
                // above runs instead.
                this.activity.productListView.onRefreshComplete();
                this.activity.productListView.setMode(PullToRefreshBase.Mode.BOTH);
                this.activity.productGridView.onRefreshComplete();
                this.activity.productGridView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
