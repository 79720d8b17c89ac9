/*
 * Fetches the region list for ModifyCustomerActivity. Once responseChecker accepts the reply, the
 * JSON is parsed into RegionBean, each region name is mapped to its id in regionMap, and a
 * RegionPopup is shown over containerLayout. ModifyCustomerRegionListener turns the picked name
 * back into an id through that same map.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.RegionBean;
import com.gallevik.zxkj.zxerp.region.popup.RegionPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

// 获取所属地 回调
class ModifyCustomerRegionCallback extends StringCallback {
    final ModifyCustomerActivity activity;

    ModifyCustomerRegionCallback(ModifyCustomerActivity activity) {
        this.activity = activity;
    }

    public void handleRegionResponse(String response, int id) {
        Log.d("添加客户归属地response", response);
        // On a null result regionMap keeps its previous contents and no popup appears.
        String result = activity.responseChecker.check(response);

        if (result != null) {
            RegionBean regionBean = new Gson().fromJson(response, RegionBean.class);
            List<RegionBean.DataBean> data = regionBean.getData();
            // 遍历建立{归属地：ID}索引
            activity.regionMap = new HashMap<>();
            for (RegionBean.DataBean entry : data) {
                String brandName = entry.getRegion_name();
                String brandId = entry.getRegion_id();
                activity.regionMap.put(brandName, brandId);
            }

            RegionPopup regionPopup = new RegionPopup(activity);
            regionPopup.show(data, activity.containerLayout);
            regionPopup.setListener(new ModifyCustomerRegionListener(this));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleRegionResponse(response, id);
    }
}
