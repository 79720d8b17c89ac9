/*
 * Handles the product lookup reply on the search screen. An empty or missing list shows a toast.
 * Exactly one product with exactly one SKU ends the screen at once with result code 200, carrying
 * the prices and the scanned code as extras. Any other result opens a popup, and
 * SearchSelectListener returns the confirmed choice the same way.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.ExpandableScanResultPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

class SearchScanCallback extends StringCallback {
    final SearchTableActivity activity;

    SearchScanCallback(SearchTableActivity activity) {
        this.activity = activity;
    }

    public void onScanResponse(String response, int id) {
        Log.d(activity.logTag, "扫码商品列表的response" + response);
        // When checkResponse returns null nothing further happens and the screen stays open.
        String json = activity.responseChecker.checkResponse(response);

        if (json != null) {
            Gson gson = new Gson();
            ScanCodeBean result = gson.fromJson(json, ScanCodeBean.class);

            ArrayList<ScanCodeBean.DataBean.ListBean> dataList = result.getData().getList();

            if (dataList == null || dataList.size() <= 0) {
                Toast.makeText(activity, "没有此商品", Toast.LENGTH_SHORT).show();
            } else {
                // For example, one product with three SKUs fails the second test and opens the
                // popup so the user picks the SKU.
                if (dataList.size() == 1 && dataList.get(0).getSku_list().size() == 1) {
                    activity.marketPrice = dataList.get(0).getSku_list().get(0).getMarket_price();
                    activity.customerPrice = dataList.get(0).getSku_list().get(0).getCustomer_price();
                    activity.vipPrice = dataList.get(0).getSku_list().get(0).getVip_price();

                    Intent intent = new Intent();
                    // These keys must match those read in PrintTableActivity.onActivityResult:
                    // marketPrice, vip_price and code.
                    intent.putExtra("marketPrice", activity.marketPrice);
                    intent.putExtra("vip_price", activity.vipPrice);
                    intent.putExtra("code", activity.scannedCode);
                    // 200 is the only result code the print screen acts on.
                    activity.setResult(200, intent);
                    activity.finish();
                } else {
                    ExpandableScanResultPopup popup = new ExpandableScanResultPopup(activity, activity.container, dataList);
                    popup.setListener(new SearchSelectListener(this));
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
        onScanResponse(response, id);
    }
}
