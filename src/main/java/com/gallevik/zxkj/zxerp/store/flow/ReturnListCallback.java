/*
 * Loads the return list into the quality-test storage screen. Items from the parsed response are
 * appended to the activity's returnInfos, the warehouse id is saved, and each item's editable
 * fields are seeded from its server values. The adapter is created once, given an item-click
 * listener and set on the list; later responses only notify it of changes. On error, the no-data
 * layout and a network toast are shown.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.QualityStorageBean;
import com.gallevik.zxkj.zxerp.store.adapter.ReturnAdapter2;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ReturnListCallback extends StringCallback {
    final QualityTestStorageActivity activity;

    ReturnListCallback(QualityTestStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.noDataLayout.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showReturnList(response, id);
    }

    public void showReturnList(String response, int id) {
            Log.d("退货单列表的response", response);
            activity.loadingView.setVisibility(View.GONE);
            final String data = activity.responseParser.parseResponse(response);
            if (data != null) {
                Gson gson = new Gson();
                QualityStorageBean qualityStorageBean = gson.fromJson(response, QualityStorageBean.class);
                // Items are appended to the existing list, so a second response adds rows instead
                // of replacing them.
                activity.returnInfos.addAll(qualityStorageBean.getData().getList());
                String enutoShelf = qualityStorageBean.getData().getEnable_shelf_life();
                activity.warehouseId = qualityStorageBean.getData().getWarehouse_id();
                if (activity.returnInfos.size() == 0) {
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.noDataLayout.setVisibility(View.GONE);
                    // Every item is reset, including those from earlier responses, so any earlier
                    // edits are overwritten with the purchase price and quantity.
                    for (int i=0;i<activity.returnInfos.size();i++){
                        QualityStorageBean.ReturnInfoBean info = activity.returnInfos.get(i);
                        info.setClick_whole_price(info.getPurchase_price());
                        info.setClick_qty(info.getQty());
                    }
                }
                // Only the first response builds the adapter, and it captures that response's
                // shelf-life flag; flags in later responses are not passed on.
                if (activity.adapter == null) {
                    activity.adapter = new ReturnAdapter2(activity, activity.returnInfos, activity.dataLayout, enutoShelf);
                    activity.adapter.setListener(new ReturnItemClickListener(this));
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
            }
    }
}// ReturnListCallback
