/*
 * Loads the list of warehouses and lets the user pick one in a wheel picker. An accepted reply is
 * parsed with Gson. A non-empty list opens the picker with a WarehouseSelectListener over that
 * same list, so picker positions index it. An empty list or a network failure only shows a toast.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PutawayBean;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

class PutawayWarehouseCallback extends StringCallback {

    final StorePutawayActivity activity;

    PutawayWarehouseCallback(StorePutawayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleWarehouses(response, id);
    }

    public void handleWarehouses(String response, int id) {
        if (activity.responseChecker.check(response) == null) {
            return;
        }
        PutawayBean putawayBean = new Gson().fromJson(response, PutawayBean.class);
        final ArrayList<PutawayBean.DataBean> warehouses = putawayBean.getData();
        // An empty data list never opens the picker, so the listener is never built over zero
        // items.
        if (warehouses.size() > 0) {
            PickerUtils.showWheelPicker(activity, warehouses,
                    new WarehouseSelectListener(this, warehouses));
        } else {
            Toast.makeText(activity, "暂时没有可用的库房", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
