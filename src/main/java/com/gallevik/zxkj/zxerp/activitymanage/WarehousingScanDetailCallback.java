/*
 * Loads a purchase order for WarehousingScanActivity and stores its parts on the activity: remark,
 * warehouseName, locateList, and purchaseItems taken from items.list. Both a reply and a network
 * error hide the loader. A rejected reply leaves the stored fields as they were, and a network
 * error shows a message.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.WarehousingDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class WarehousingScanDetailCallback extends StringCallback {

    final WarehousingScanActivity activity;

    WarehousingScanDetailCallback(WarehousingScanActivity activity) {
        this.activity = activity;
    }

    public void showScanDetail(String response, int id) {
        Log.d(activity.TAG, response + "");
        activity.loadingView.setVisibility(View.GONE);
        String data = activity.resultHelper.parseResult(response);
        if (data != null) {
            // Gson parses the string returned by parseResult, not the raw response.
            WarehousingDetailBean.DataBean order = new Gson().fromJson(data, WarehousingDetailBean.class).getData();
            WarehousingDetailBean.DataBean.PurchaseInfoBean purchseInfo = order.getPurchase_info();
            activity.remark = purchseInfo.getRemark();
            activity.warehouseName = purchseInfo.getWarehouse_name();
            activity.locateList = order.getLocate_list();
            activity.purchaseItems = order.getItems().getList();
            // Checking for null first keeps size() from throwing when the order has no
            // locate_list.
            if (activity.locateList == null || activity.locateList.size() <= 0) {
                activity.locateText.setText("");
            } else {
                activity.locateText.setText("");
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        activity.showMessage("");
    }

    @Override
    public void onResponse(Object response, int id) {
        showScanDetail((String) response, id);
    }
}
