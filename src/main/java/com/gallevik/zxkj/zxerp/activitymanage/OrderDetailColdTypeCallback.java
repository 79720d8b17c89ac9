/*
 * Handles the cold-type list response: it parses the list with Gson, rebuilds the activity's
 * extraParams map from type label to id, and opens a WheelPickerPopup showing the labels.
 * ColdTypePickListener reads that same map on confirm, so the map is always the one built by the
 * latest accepted response.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ColdTypeBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

class OrderDetailColdTypeCallback extends StringCallback {
    final OrderDetailMgActivity activity;

    OrderDetailColdTypeCallback(OrderDetailMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    private void handleResponse(String response, int id) {
        Log.d("", response);
        if (activity.resultHelper.checkResult(response) != null) {
            Gson gson = new Gson();
            ColdTypeBean coldTypeBean = gson.fromJson(response, ColdTypeBean.class);
            List<ColdTypeBean.DataBean> list = coldTypeBean.getData();
            activity.extraParams = new HashMap<>();
            for (ColdTypeBean.DataBean dataBean : list) {
                // Entries whose type is an empty string are skipped and never reach the picker;
                // when two entries share a type, the later id overwrites the earlier one.
                if (!dataBean.getType().equals("")) {
                    activity.extraParams.put(dataBean.getType(), dataBean.getId());
                }
            }
            // A HashMap keySet has no defined order, so the picker may list types in a different
            // order than the response.
            Set<String> wheelList = activity.extraParams.keySet();
            WheelPickerPopup dialog = new WheelPickerPopup(activity, "");
            dialog.show(wheelList, activity.headerLayout);
            // The confirm handler gets this callback so it can reach the activity and its map.
            dialog.setCallback(new ColdTypePickListener(this, dialog));
        }
    }
}
