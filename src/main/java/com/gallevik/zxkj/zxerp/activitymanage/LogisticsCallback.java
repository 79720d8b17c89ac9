/*
 * Turns the logistics reply into a wheel picker of company names, with each name mapped to its id.
 * The picker is shown with the activity's content view, and LogisticsSelectListener writes the
 * chosen name and id back to the activity. An empty list gives a toast instead, and a failed
 * request only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.LogisticsIndexBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * 选择物流回调
 */
class LogisticsCallback extends StringCallback {
    final SendActivity activity;

    LogisticsCallback(SendActivity activity) {
        super();
        this.activity = activity;
    }

    public void showLogisticsPicker(String res, int id) {
        Log.d("管理端配送方式的response", res);
        final String dataStr = activity.parser.parse(res);
        if (dataStr != null) {
            LogisticsIndexBean logisticsIndexBean = new Gson().fromJson(res, LogisticsIndexBean.class);
            List<LogisticsIndexBean.DataBean> dataBeanList = logisticsIndexBean.getData();
            int size = dataBeanList.size();
            if (size > 0) {
                // Names are the keys, so two entries with the same name keep only the later id;
                // for example, A→1 followed by A→2 leaves A→2.
                HashMap<String, String> map = new HashMap<>();
                for (LogisticsIndexBean.DataBean bean : dataBeanList) {
                    String logisticsName = bean.getLogistics_name();
                    String logisticsId = bean.getLogistics_id();
                    map.put(logisticsName, logisticsId);
                }
                // The picker gets the key set of a HashMap, so names may appear in a different
                // order than in the reply.
                final Set<String> deliveryNames = map.keySet();
                WheelPickerPopup picker = new WheelPickerPopup(activity, "物流公司");
                picker.show(deliveryNames, activity.rlContent);
                picker.setCallback(new LogisticsSelectListener(this, picker, map));
            } else {
                Toast.makeText(activity, "没有设置运费模板", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        String res = (String) response;
        showLogisticsPicker(res, id);
    }
}
