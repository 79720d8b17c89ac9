/*
 * Fills the stock-check detail screen from the server's reply. The loading view is hidden and the
 * shared detailItems list is emptied before parsing. On a parsed reply the JSON becomes a
 * StoreInventoryDetailBean, its check info goes into three header views and its lines fill the
 * list. The same list object is handed to the adapter, which is created on the first reply and
 * refreshed on later ones.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreInventoryDetailBean;
import com.gallevik.zxkj.zxerp.bean.StoreInventoryDetailBean.DataBean.CheckInfoBean;
import com.gallevik.zxkj.zxerp.bean.StoreInventoryDetailBean.DataBean.DetailBean;
import com.gallevik.zxkj.zxerp.store.adapter.InventoryDetailAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 盘库单详情的回调
 */
class InventoryDetailCallback extends StringCallback {
    final StoreInventoryDetailActivity activity;

    InventoryDetailCallback(StoreInventoryDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d(activity.logTag, "盘库单详情的response" + response);
        activity.loadingView.setVisibility(View.GONE);
        // Clearing before the parse means each reply replaces the lines shown rather than adding
        // to them.
        activity.detailItems.clear();

        String json = activity.responseParser.parse(response);
        if (json != null) {
            Gson gson = new Gson();
            StoreInventoryDetailBean detailBean = gson.fromJson(json, StoreInventoryDetailBean.class);
            CheckInfoBean info = detailBean.getData().getCheck_info();
            List<DetailBean> list = detailBean.getData().getDetail().getList();

            // The check_sn, checked_by and checked_at values go into productNameText, stockText
            // and actualText.
            activity.productNameText.setText(info.getCheck_sn());
            activity.stockText.setText(info.getChecked_by());
            activity.actualText.setText(info.getChecked_at());

            activity.detailItems.addAll(list);
            // An empty list swaps the list view for the empty layout; otherwise the list is shown
            // and the empty layout hidden.
            if (activity.detailItems.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }

            // The adapter is built once around detailItems and set on the list; later replies pass
            // the same list back and call notifyDataSetChanged so the rows redraw.
            if (activity.adapter == null) {
                activity.adapter = new InventoryDetailAdapter(activity.detailItems, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setItems(activity.detailItems);
                activity.adapter.notifyDataSetChanged();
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
