/*
 * Appends one page of stock query results to the list activity and sets the pull-to-refresh mode.
 * Each reply that parses adds its rows to the shared stockList. The adapter is then created or
 * refreshed, an empty-state layout is toggled, and the loaded row count is compared with the
 * reported total. StockRefreshListener reads those two numbers to decide whether pulling up loads
 * another page.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.StockListAdapter;
import com.gallevik.zxkj.zxerp.bean.StockBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Callback for query stock.
 */
class StockQueryCallback extends StringCallback {
    final InventoryListActivity activity;

    StockQueryCallback(InventoryListActivity activity) {
        this.activity = activity;
    }

    public void showStockList(String response, int id) {
        Log.d("查询库存response", response);
        // Hidden before parsing, so the loading view disappears even if the parse fails.
        activity.loadingView.setVisibility(View.GONE);
        String parseSuccess = activity.responseParser.parse(response);
        if (parseSuccess != null) {
            Gson gson = new Gson();
            // Unlike the other callbacks here, this one deserializes the string returned by the
            // parser rather than the raw response.
            StockBean stockBean = gson.fromJson(parseSuccess, StockBean.class);
            List<StockBean.DataBean.ListBean> stockList = stockBean.getData().getList();
            // Rows accumulate across pages; RefreshResetTask clears the list before reloading page
            // one.
            activity.stockList.addAll(stockList);
            if (activity.stockList.size() == 0) {
                // contentLayout becomes visible only when no rows have been loaded at all.
                activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                activity.contentLayout.setVisibility(View.GONE);
            }
            // The adapter is built on the first reply and reused afterwards with the same list.
            if (activity.adapter == null) {
                activity.adapter = new StockListAdapter(activity.stockList, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setDataList(activity.stockList);
                activity.adapter.notifyDataSetChanged();
            }
            String count = stockBean.getData().getCount();
            // The reply's count field is the total number of matching rows; Integer.parseInt
            // throws NumberFormatException if it is not a whole number.
            activity.pageSize = Integer.parseInt(count);
            // Holds the number of rows loaded so far, not a page count.
            activity.totalPages = activity.stockList.size();
            // The mode set in this branch is then replaced by the next if, which always runs.
            if (activity.totalPages == 0) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Worked example: if count is "45" and 20 rows are loaded, 20 differs from 45 and the
            // mode becomes BOTH. Once all 45 rows are loaded, only pull-down remains.
            if (activity.totalPages == activity.pageSize) {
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
        activity.loadingView.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
        Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showStockList(response, id);
    }
}
