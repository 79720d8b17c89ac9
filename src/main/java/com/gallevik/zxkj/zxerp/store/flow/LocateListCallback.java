/*
 * Handles the response to a location lookup for one row of the quality-test storage list. It
 * rebuilds the activity's name-to-id location map from the parsed data and opens a wheel picker
 * over the names. The text view and position identify the tapped row and are read later by the
 * pick listener when a choice is confirmed. A failed request only shows a network-error toast.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopLocateBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Set;

import okhttp3.Call;

class LocateListCallback extends StringCallback {
    final QualityTestStorageActivity activity;
    final TextView textView;
    final int position;

    LocateListCallback(QualityTestStorageActivity activity, TextView textView, int position) {
        this.activity = activity;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(String response, int id) {
        showLocateList(response,id);
    }

    public void showLocateList(String response, int id) {
        final String data = activity.responseParser.parseResponse(response);
        if (data != null) {
            final Gson gson = new Gson();
            ShopLocateBean locateBean = gson.fromJson(data, ShopLocateBean.class);
            final List<ShopLocateBean.DataBean> dataBeen = locateBean.getData();
            // An empty location list leaves the previous map untouched and only shows a toast.
            if (dataBeen.size() > 0) {
                activity.locateIdsByName.clear();
                // The placeholder entry maps to an empty id, so confirming it stores an empty
                // location id on the row.
                activity.locateIdsByName.put("请选择", "");
                for (ShopLocateBean.DataBean dataBean : dataBeen) {
                    // Duplicate location names collapse into one key, and the id read later wins.
                    activity.locateIdsByName.put(dataBean.getLocate(), dataBean.getLocate_id());
                }
                final Set<String> key = activity.locateIdsByName.keySet();
                final WheelPickerPopup picker = new WheelPickerPopup(activity, "货位号");
                picker.show(key, activity.dataLayout);
                picker.setCallback(new LocatePickListener(this,picker));
            }else{
                Toast.makeText(activity,"该库房下没有货位！",Toast.LENGTH_SHORT).show();
            }
        }
    }
}// LocateListCallback
