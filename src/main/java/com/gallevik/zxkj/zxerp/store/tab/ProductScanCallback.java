/*
 * Handles the product lookup made on the print screen after a customer level is picked. It parses
 * the checked reply into a product list. An empty or missing list shows a toast, and one product
 * with one SKU updates the page prices directly. Any other result opens a popup anchored on the
 * activity's container, where the user picks a SKU through ProductSelectListener.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.ExpandableScanResultPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

class ProductScanCallback extends StringCallback {
    final PrintTableActivity activity;

    ProductScanCallback(PrintTableActivity activity) {

        this.activity = activity;
    }

    public void onProductResponse(String response, int id) {
        Log.d(activity.logTag, "扫码商品列表的response" + response);
        // When checkResponse returns null nothing further happens and the page keeps its old
        // prices.
        String json = activity.responseChecker.checkResponse(response);

        if (json != null) {
            Gson gson = new Gson();
            ScanCodeBean result = gson.fromJson(json, ScanCodeBean.class);

            ArrayList<ScanCodeBean.DataBean.ListBean> dataList = result.getData().getList();

            if (dataList == null || dataList.size() <= 0) {
                Toast.makeText(activity, "没有此商品", Toast.LENGTH_SHORT).show();
            } else {
                // For example, one product with two SKUs, or two products, takes the popup path
                // instead.
                if (dataList.size() == 1 && dataList.get(0).getSku_list().size() == 1) {
                    activity.marketPrice = dataList.get(0).getSku_list().get(0).getMarket_price();
                    activity.vipPrice = dataList.get(0).getSku_list().get(0).getVip_price();
                    // The barcode is unchanged; only the prices reflect the newly chosen level.
                    activity.updatePrice(activity.marketPrice, activity.vipPrice, activity.barcode);
                } else {
                    ExpandableScanResultPopup popup = new ExpandableScanResultPopup(activity, activity.container, dataList);
                    popup.setListener(new ProductSelectListener(this));
                }
            }

        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        onProductResponse(response, id);
    }
}
