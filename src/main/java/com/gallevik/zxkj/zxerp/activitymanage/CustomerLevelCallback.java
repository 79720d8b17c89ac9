/*
 * Loads customer levels for AddCustomerActivity and lets the user pick one. A reply that passes
 * resultChecker is parsed with Gson, and each entry is stored in activity.levels as name to id.
 * The names are then offered in a WheelPickerPopup anchored at headerLayout, and the pick is
 * handled by an AddressSelectListener that gets this callback and the popup.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CustomerLevelBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

class CustomerLevelCallback extends StringCallback {
    final AddCustomerActivity activity;

    CustomerLevelCallback(AddCustomerActivity activity) {
        this.activity = activity;
    }

    public void handleCustomerLevelResponse(String response, int id){
        Log.d("添加客户等级response", response);
        if (activity.resultChecker.check(response) != null) {

            CustomerLevelBean bean = new Gson().fromJson(response, CustomerLevelBean.class);
            List<CustomerLevelBean.DataBean> list = bean.getData();
            // The map is rebuilt on each reply, so levels from an earlier request do not linger. A
            // level name that appears twice keeps only the id of its last entry.
            activity.levels = new HashMap<>();

            for (CustomerLevelBean.DataBean dataBean : list) {
                activity.levels.put(dataBean.getLevel_name(), dataBean.getLevel_id());
            }
            // A HashMap key set has no fixed order, so the wheel order need not match the order of
            // the server's list.
            Set<String> keySet = activity.levels.keySet();
            final WheelPickerPopup popup = new WheelPickerPopup(activity, "客户等级");
            popup.show(keySet, activity.headerLayout);
            popup.setCallback(new AddressSelectListener(this, popup));
        }
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleCustomerLevelResponse((String) response, id);
    }
}
