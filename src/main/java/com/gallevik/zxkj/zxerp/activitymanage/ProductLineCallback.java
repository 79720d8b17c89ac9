/*
 * Fetches product lines for AddGoodsActivity and shows their names in a wheel picker anchored to
 * headerLayout. On confirm, the picker's ProductLinePickListener2 writes the chosen name into
 * productLineView. A network error only shows a toast.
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

class ProductLineCallback extends StringCallback {

    final AddGoodsActivity activity;

    ProductLineCallback(AddGoodsActivity activity) {
        this.activity = activity;
    }

    public void showProductLines(String response, int id) {
        String data = activity.resultHelper.parseResult(response);
        if (data != null) {
            List<ProductLineBean.DataBean> lines = new Gson().fromJson(response, ProductLineBean.class).getData();
            // Keyed by line name, so two lines that share a name collapse into one entry, with the
            // later id winning. The ids are stored, but only the names reach the picker.
            HashMap<String, String> lineMap = new HashMap<String, String>();
            for (ProductLineBean.DataBean line : lines) {
                lineMap.put(line.getLine_name(), line.getLine_id());
            }
            // HashMap key order is unspecified, so the wheel's order need not match the server's
            // order.
            Set<String> lineKeys = lineMap.keySet();
            WheelPickerPopup linePicker = new WheelPickerPopup(activity, "");
            linePicker.show(lineKeys, activity.headerLayout);
            linePicker.setCallback(new ProductLinePickListener2(this, linePicker));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        showProductLines((String) response, id);
    }
}
