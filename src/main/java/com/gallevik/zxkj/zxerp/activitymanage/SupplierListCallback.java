/*
 * Turns the supplier list response into a wheel picker on the inventory query screen. A reply that
 * parses rebuilds providerOptions, a map from supplier name to supplier id. It then shows the
 * names in a picker anchored to the filter container and attaches a listener that reads the same
 * map on confirm.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SupplierListBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * Callback for supplier list request.
 */
class SupplierListCallback extends StringCallback {
    final InventoryQueryActivity activity;

    SupplierListCallback(InventoryQueryActivity activity) {
        this.activity = activity;
    }

    public void showSupplierList(String response, int id) {
        Log.d("供应商列表response", response);
        // Continues only on a non-null parse result; Gson reads the raw response.
        String parseSuccess = activity.responseParser.parse(response);
        if (parseSuccess != null) {
            Gson gson = new Gson();
            SupplierListBean listBean = gson.fromJson(response, SupplierListBean.class);
            List<SupplierListBean.DataBean.ListBean> list = listBean.getData().getList();
            // A new map replaces any earlier supplier options.
            activity.providerOptions =
                    new HashMap<String, String>();
            for (SupplierListBean.DataBean.ListBean supplier : list) {
                // Suppliers that share a name collapse into one entry that keeps the last id.
                activity.providerOptions.put(supplier.getProvider_name(),
                        supplier.getProvider_id());
            }
            // HashMap key order is unspecified, so the picker order may differ from the response
            // order.
            Set<String> strings = activity.providerOptions.keySet();
            WheelPickerPopup picker = new WheelPickerPopup(activity, "供货商列表");
            picker.show(strings, activity.filterContainer);
            picker.setCallback(new SupplierPickListener(this, picker));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showSupplierList(response, id);
    }
}
