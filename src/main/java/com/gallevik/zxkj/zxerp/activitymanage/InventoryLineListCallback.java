/*
 * Turns the inventory line list response into a wheel picker on the inventory query screen. A
 * reply that parses rebuilds stockLineOptions, a map from line name to line id. It then shows the
 * names in a picker anchored to the filter container and attaches a listener that reads the same
 * map on confirm.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.InventoryLineBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * Callback for inventory line list request.
 */
class InventoryLineListCallback extends StringCallback {
    final InventoryQueryActivity activity;

    InventoryLineListCallback(InventoryQueryActivity activity) {
        this.activity = activity;
    }

    public void showInventoryLineList(String response, int id) {
        Log.d("库存线response", response);
        String parseSuccess = activity.responseParser.parse(response);
        if (parseSuccess != null) {
            Gson gson = new Gson();
            InventoryLineBean listBean = gson.fromJson(response, InventoryLineBean.class);
            List<InventoryLineBean.DataBean> list = listBean.getData();
            // A fresh map replaces the earlier one, so options from a previous request do not
            // linger.
            activity.stockLineOptions = new HashMap<String, String>();
            for (InventoryLineBean.DataBean line : list) {
                // Lines that share a name collapse into one entry that keeps the later id.
                activity.stockLineOptions.put(line.getLine_name(), line.getLine_id());
            }
            // HashMap key order is unspecified, so the picker need not list lines in response
            // order.
            Set<String> strings = activity.stockLineOptions.keySet();
            WheelPickerPopup picker = new WheelPickerPopup(activity, "库存线");
            picker.show(strings, activity.filterContainer);
            picker.setCallback(new InventoryLinePickListener(this, picker));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showInventoryLineList(response, id);
    }
}
