/*
 * Turns the product line list response into a wheel picker on the inventory query screen. A reply
 * that parses rebuilds productLineOptions, a map from line name to line id. It then shows the
 * names in a picker anchored to the filter container and attaches a listener that reads the same
 * map on confirm.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ProductLineBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * Callback for product line list request.
 */
class ProductLineListCallback extends StringCallback {
    final InventoryQueryActivity activity;

    ProductLineListCallback(InventoryQueryActivity activity) {
        this.activity = activity;
    }

    public void showProductLineList(String response, int id) {
        // Continues only when the parser returns non-null; Gson reads the raw response.
        String parseSuccess = activity.responseParser.parse(response);
        if (parseSuccess != null) {
            Gson gson = new Gson();
            ProductLineBean listBean = gson.fromJson(response, ProductLineBean.class);
            List<ProductLineBean.DataBean> list = listBean.getData();
            // A new map replaces any earlier options.
            activity.productLineOptions = new HashMap<String, String>();
            for (ProductLineBean.DataBean line : list) {
                // Duplicate line names keep only the last id read.
                activity.productLineOptions.put(line.getLine_name(), line.getLine_id());
            }
            // HashMap key order is unspecified, so picker order may differ from the response.
            Set<String> strings = activity.productLineOptions.keySet();
            WheelPickerPopup picker = new WheelPickerPopup(activity, "商品线");
            picker.show(strings, activity.filterContainer);
            picker.setCallback(new ProductLinePickListener(this, picker));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showProductLineList(response, id);
    }
}
