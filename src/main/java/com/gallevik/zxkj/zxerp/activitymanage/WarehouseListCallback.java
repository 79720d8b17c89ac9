/*
 * Turns the warehouse list response into a wheel picker on the inventory query screen. A reply
 * that parses rebuilds warehouseOptions, a map from warehouse name to warehouse id. It then shows
 * the names in a picker anchored to the filter container and attaches a listener that reads the
 * same map on confirm.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.WarehouseListBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * Callback for warehouse list request.
 */
class WarehouseListCallback extends StringCallback {
    final InventoryQueryActivity activity;

    WarehouseListCallback(InventoryQueryActivity activity) {
        this.activity = activity;
    }

    public void showWarehouseList(String response, int id) {
        Log.d("仓库列表response", response);
        // Continues only on a non-null parse result; Gson reads the raw response.
        String parseSuccess = activity.responseParser.parse(response);
        if (parseSuccess != null) {
            Gson gson = new Gson();
            WarehouseListBean listBean = gson.fromJson(response, WarehouseListBean.class);
            List<WarehouseListBean.DataBean.ListBean> list = listBean.getData().getList();
            // A new map replaces any earlier warehouse options.
            activity.warehouseOptions =
                    new HashMap<String, String>();
            for (WarehouseListBean.DataBean.ListBean warehouse : list) {
                // Warehouses that share a name collapse into one entry that keeps the last id.
                activity.warehouseOptions.put(warehouse.getWarehouse_name(),
                        warehouse.getWarehouse_id());
            }
            // HashMap key order is unspecified, so the picker order may differ from the response
            // order.
            Set<String> strings = activity.warehouseOptions.keySet();
            WheelPickerPopup picker = new WheelPickerPopup(activity, "仓库列表");
            picker.show(strings, activity.filterContainer);
            picker.setCallback(new WarehousePickListener(this, picker));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showWarehouseList(response, id);
    }
}
