/*
 * Loads customer levels for ModifyCustomerActivity and lets the user pick one. After
 * responseChecker accepts the reply, the JSON is parsed into CustomerLevelBean, each level name is
 * mapped to its id in spareMap, and the names are shown in a WheelPickerPopup over
 * containerLayout. ModifyCustomerLevelListener later looks the chosen name up in that same
 * spareMap.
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

// 获取客户的等级 回调
class ModifyCustomerLevelCallback extends StringCallback {
    final ModifyCustomerActivity activity;

    ModifyCustomerLevelCallback(ModifyCustomerActivity activity) {
        this.activity = activity;
    }

    public void handleLevelResponse(String response, int id) {

        Log.d("添加客户等级response", response);
        String levelResult = activity.responseChecker.check(response);

        if (levelResult != null) {
            CustomerLevelBean levelBean = new Gson().fromJson(response, CustomerLevelBean.class);
            List<CustomerLevelBean.DataBean> data = levelBean.getData();
            // 遍历建立{等级：ID}索引
            activity.spareMap = new HashMap<>();
            // spareMap is rebuilt on each accepted reply, and a repeated level name keeps the last
            // id.
            for (CustomerLevelBean.DataBean entry : data) {
                String levelName = entry.getLevel_name();
                String levelId = entry.getLevel_id();
                activity.spareMap.put(levelName, levelId);
            }

            // The key set is a view of a HashMap, which has no fixed order, so the wheel may list
            // levels in a different order from the server.
            Set<String> mainLevelNames = activity.spareMap.keySet();
            WheelPickerPopup mainPopup = new WheelPickerPopup(activity, "客户等级");
            mainPopup.show(mainLevelNames, activity.containerLayout);
            mainPopup.setCallback(new ModifyCustomerLevelListener(this, mainPopup));

        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleLevelResponse(response, id);
    }
}
