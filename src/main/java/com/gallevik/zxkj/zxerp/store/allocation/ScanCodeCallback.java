/*
 * Handles the reply to a barcode search. An accepted reply is parsed into a product list and shown
 * in a SkuPickerDialog anchored to scanLayout, and SkuPickCallback handles the pick. A network
 * error shows a toast, and a rejected reply shows nothing from here.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.store.skupicker.SkuPickerDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

class ScanCodeCallback extends StringCallback {
    final AddAllocationActivity activity;

    ScanCodeCallback(AddAllocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        showScanResults((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
    }

    public void showScanResults(String response, int id) {
        Log.d(activity.TAG, "\u626b\u7801\u5546\u54c1\u5217\u8868\u7684response" + response);
        // There is no loading view on this screen. A null check result just skips the dialog.
        String resultData = activity.responseChecker.check(response);
        ArrayList<ScanCodeBean.DataBean.ListBean> list;
        if (resultData != null) {
            Gson gson = new Gson();
            ScanCodeBean scanCodeBean = gson.fromJson(resultData, ScanCodeBean.class);
            list = scanCodeBean.getData().getList();
            // 弹出选择货号窗口
            SkuPickerDialog dialog = new SkuPickerDialog(activity, activity.scanLayout, list);
            // Picking a SKU in this dialog ends AddAllocationActivity through SkuPickCallback.
            dialog.setCallback(new SkuPickCallback(this));
        }
    }
}
