/*
 * Loads one warehousing order's details for WarehousingDetailActivity. Both a reply and a network
 * error hide the loader. An accepted reply fills the header text views from purchase_info and
 * binds group_list to itemList through a new WarehousingExpandableAdapter, which replaces any
 * earlier adapter. A rejected reply changes nothing else, and a network error shows a message.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.WarehousingExpandableAdapter;
import com.gallevik.zxkj.zxerp.bean.WarehousingComDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class WarehousingDetailCallback extends StringCallback {

    final WarehousingDetailActivity activity;

    WarehousingDetailCallback(WarehousingDetailActivity activity) {
        this.activity = activity;
    }

    public void showDetail(String response, int id) {
        Log.d(activity.TAG, "入库单详情的response:" + response);
        activity.loadingView.setVisibility(View.GONE);
        String data = activity.resultHelper.parseResult(response);
        if (data != null) {
            // Gson parses the string returned by parseResult, not the raw response, so that string
            // must hold the whole bean JSON, including its data field.
            WarehousingComDetailBean.DataBean details = new Gson().fromJson(data, WarehousingComDetailBean.class).getData();
            WarehousingComDetailBean.DataBean.PurchaseInfoBean info = details.getPurchase_info();
            // statusText receives purchase_sn, warehouseText the warehouse name, and quantityText
            // the remark.
            activity.statusText.setText(info.getPurchase_sn());
            activity.warehouseText.setText(info.getWarehouse_name());
            activity.quantityText.setText(info.getRemark());
            List<WarehousingComDetailBean.DataBean.GroupListBean> items = details.getGroup_list();
            WarehousingExpandableAdapter adapter = new WarehousingExpandableAdapter(activity, items);
            activity.itemList.setAdapter(adapter);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showMessage("");
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        showDetail((String) response, id);
    }
}
