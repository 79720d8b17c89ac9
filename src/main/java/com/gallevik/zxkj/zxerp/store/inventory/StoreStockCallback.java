/*
 * Fills the new stock-check screen with a location's stock. Parsed rows are appended to
 * scannedItems. Each row starts selected, with actualStock set to its stock, and the select
 * buttons are set to match. A count above 2000 brings up a shaking warning popup. The adapter is
 * created once with SelectAllHandler wired in and refreshed on later replies.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean;
import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.store.adapter.ScanCodeAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 门店商品库存列表的回调
 */
class StoreStockCallback extends StringCallback {
    final StoreCreateInventoryActivity activity;

    StoreStockCallback(StoreCreateInventoryActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d(activity.logTag, "门店商品库存列表的response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String json = activity.responseParser.parse(response);
        if (json != null) {
            Gson gson = new Gson();
            StoreScanCodeBean storeScanCodeBean = gson.fromJson(json, StoreScanCodeBean.class);
            List<ListBean> dataList = storeScanCodeBean.getData().getList();
            // LocatePickListener clears scannedItems before it calls loadStockList, so after a
            // pick the list holds only the new location's rows.
            activity.scannedItems.addAll(dataList);

            if (activity.scannedItems.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                // The loop covers every row held, so all rows become selected; with all of them
                // selected, deselect-all is the button to show.
                for (ListBean item : activity.scannedItems) {
                    item.setActualStock(item.getStock());
                    item.setSelect(true);
                }
                activity.selectAllButton.setVisibility(View.GONE);
                activity.deselectAllButton.setVisibility(View.VISIBLE);
            }
            activity.totalCount = storeScanCodeBean.getData().getCount();
            //弹出提示
            if (activity.totalCount > 2000){
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_shake);
                activity.popupContent.startAnimation(animation);
                activity.locatePopup.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
            }

            // SelectAllHandler is attached only when the adapter is first built; later replies
            // reuse that adapter with the same list.
            if (activity.adapter == null) {
                activity.adapter = new ScanCodeAdapter(activity.scannedItems, activity);
                activity.adapter.setActionListener(new SelectAllHandler(this));
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setData(activity.scannedItems);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
