/*
 * Handles the reply listing storage locations for an allocation inbound. Each entry's locate name
 * is mapped to its locate_id in the activity's warehouseMap, and the map's names are shown in a
 * WheelPickerPopup anchored to warehouseLayout. A confirm in the picker goes to
 * LocateSelectListener, which looks the chosen name up in warehouseMap to get its id. Because the
 * map is keyed by name, two entries with the same name keep only the later id. Entries from
 * earlier replies also stay in the map.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopLocateBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Set;

import okhttp3.Call;

// 调拨入库-获取货位号列表回调
class LocateListCallback extends StringCallback {
    final StoreAllocationWarehouseActivity activity;

    LocateListCallback(StoreAllocationWarehouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        showLocateList((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
    }

    public void showLocateList(String response, int id) {
        Log.d(activity.TAG, "\u8d27\u4f4d\u53f7\u5217\u8868\u7684response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String resultData = activity.responseChecker.check(response);
        if (resultData != null) {
            Gson gson = new Gson();
            ShopLocateBean shopBean = gson.fromJson(resultData, ShopLocateBean.class);
            List<ShopLocateBean.DataBean> list = shopBean.getData();
            for (ShopLocateBean.DataBean dataBean : list) {
                // put overwrites any earlier id stored under the same locate name.
                activity.warehouseMap.put(dataBean.getLocate(), dataBean.getLocate_id());
            }
            // 使用滚轮形式展示
            Set<String> stringSet = activity.warehouseMap.keySet();
            // 弹出滚轮型的弹框
            final WheelPickerPopup dialog = new WheelPickerPopup(activity, "\u8d27\u4f4d\u53f7");
            // 加载滚轮的数据
            dialog.show(stringSet, activity.warehouseLayout);

            // 确认键的回调
            dialog.setCallback(new LocateSelectListener(this, dialog));
        }
    }
}
