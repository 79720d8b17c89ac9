/*
 * Handles the reply that lists storage locations for a new stock check. Each location name is
 * mapped to its id in the activity's locateMap, and the names are offered in a wheel picker shown
 * over rootLayout. LocatePickListener handles the pick and reads the id back from the same map.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopLocateBean;
import com.gallevik.zxkj.zxerp.bean.ShopLocateBean.DataBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * 货位列表的回调
 */
class LocateCallback extends StringCallback {
    final StoreCreateInventoryActivity activity;

    LocateCallback(StoreCreateInventoryActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d(activity.logTag, "货位号列表的response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String json = activity.responseParser.parse(response);
        if (json != null) {
            Gson gson = new Gson();
            ShopLocateBean shopLocateList = gson.fromJson(json, ShopLocateBean.class);
            List<DataBean> list = shopLocateList.getData();
            // Names are map keys, so two entries with the same name keep only the last id; entries
            // from earlier replies stay in the map unless a later reply replaces them.
            for (DataBean item : list) {
                activity.locateMap.put(item.getLocate(), item.getLocate_id());
            }
            Log.d(activity.logTag, "货位号列表的locateMap" + activity.locateMap);
            Set<String> locateSet = activity.locateMap.keySet();
            final WheelPickerPopup dialog = new WheelPickerPopup(activity, "货位号");
            dialog.show(locateSet, activity.rootLayout);
            // The listener receives this callback and the dialog, so it can reach the activity and
            // read the selected name.
            dialog.setCallback(new LocatePickListener(this, dialog));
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
