/*
 * Handles one page of the stock-check list reply. Parsed rows are appended to the activity's
 * inventoryItems, then either the empty layout or the list is shown, and the adapter is created or
 * refreshed. The server's count and the number of rows held then set the pull-to-refresh mode.
 * InventoryRefreshListener uses the same two values when it decides whether a pull-up fetches
 * another page.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreInventoryBean;
import com.gallevik.zxkj.zxerp.bean.StoreInventoryBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.store.adapter.InventoryAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 盘库单列表的回调
 */
class InventoryListCallback extends StringCallback {
    final StoreInventoryActivity activity;

    InventoryListCallback(StoreInventoryActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d(activity.logTag, "盘库单列表的response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String json = activity.responseParser.parse(response);
        if (json != null) {
            Gson gson = new Gson();
            StoreInventoryBean storeInventoryBean = gson.fromJson(json, StoreInventoryBean.class);
            List<ListBean> list = storeInventoryBean.getData().getList();
            // Rows are appended, not replaced; LoadFirstPageTask clears the list before a fresh
            // first page, so a pull-down does not duplicate rows.
            activity.inventoryItems.addAll(list);

            if (activity.inventoryItems.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }

            if (activity.adapter == null) {
                activity.adapter = new InventoryAdapter(activity.inventoryItems, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setItems(activity.inventoryItems);
                activity.adapter.notifyDataSetChanged();
            }

            // The count string must be a whole number; otherwise Integer.parseInt throws
            // NumberFormatException and the list mode is left unchanged.
            String count = storeInventoryBean.getData().getCount();
            activity.totalCount = Integer.parseInt(count);
            // Despite its name, loadedPages holds the number of rows held, and it is compared with
            // the row count from the server.
            activity.loadedPages = activity.inventoryItems.size();

            if (activity.loadedPages == 0) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            // When all rows are held, only pull-down stays on. Example: a count of 25 with 25 rows
            // gives PULL_FROM_START; a count of 25 with 20 rows gives BOTH, so a pull-up can fetch
            // the next page.
            if (activity.loadedPages == activity.totalCount) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
