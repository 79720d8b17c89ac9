/*
 * Handles the reply to a scanned code by listing matching products. The parsed list goes into a
 * ProductPickerDialog built over the activity's viewfinder. A ScanSkuListener is attached so that
 * a chosen sku is sent back to the caller. Unlike the other callbacks here, this one never touches
 * a loading view.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.store.skupicker.ProductPickerDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 扫码商品列表的回调
 */
class ScanCodeCallback extends StringCallback {
    final AddInventoryActivity activity;

    ScanCodeCallback(AddInventoryActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d(activity.logTag, "扫码商品列表的response" + response);
        String json = activity.responseParser.parse(response);
        if (json != null) {
            Gson gson = new Gson();
            ScanCodeBean scanCodeBean = gson.fromJson(json, ScanCodeBean.class);
            ArrayList<ListBean> list = scanCodeBean.getData().getList();
            // An empty list still builds the dialog.
            ProductPickerDialog dialog = new ProductPickerDialog(activity, activity.viewfinder, list);
            dialog.setCallback(new ScanSkuListener(this));
        }
    }

    /**
     * Only a toast is shown; the activity stays open.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
