/*
 * Handles the reply to the stock query started by CheckingStockActivity.queryStock and writes
 * straight into that activity's fields. A successful reply is parsed with Gson, flattened into one
 * row per SKU and shown in the list. Both a reply and an error hide the loading view and clear the
 * querying flag.
 */
package com.gallevik.zxkj.zxerp.store.stock;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.store.adapter.ScanSkuAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class StockQueryCallback extends StringCallback {
    final CheckingStockActivity activity;

    StockQueryCallback(CheckingStockActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(String response, int id) {
        Log.d(activity.logTag, "门店查库存的response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String data = activity.responseChecker.check(response);
        // A null result from responseChecker skips parsing and leaves the list as it is; only the
        // flag is reset below.
        if (data != null) {
            Gson gson = new Gson();
            ScanCodeBean bean = gson.fromJson(data, ScanCodeBean.class);
            List<ScanCodeBean.DataBean.ListBean> listBeans = bean.getData().getList();
            for (ScanCodeBean.DataBean.ListBean listBean : listBeans) {
                List<ScanCodeBean.DataBean.ListBean.SkuListBean> skuListBeans = listBean.getSku_list();
                for (ScanCodeBean.DataBean.ListBean.SkuListBean skuListBean : skuListBeans) {
                    // Each SKU takes its product's name and code so a flat row can show them; for
                    // example, two products with 3 and 1 SKUs add 4 rows.
                    skuListBean.setProduct_name(listBean.getProduct_name());
                    skuListBean.setProduct_code(listBean.getProduct_code());
                }
                // Rows are appended, which is why callers clear skuList before each query.
                activity.skuList.addAll(skuListBeans);
            }
            if (activity.skuList.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
            }
            // The adapter is created on the first reply and reused after that, getting the list
            // again and redrawing.
            if (activity.adapter == null) {
                activity.adapter = new ScanSkuAdapter(activity.skuList, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setItems(activity.skuList);
                activity.adapter.notifyDataSetChanged();
            }
        }
        activity.querying = false;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The loading view is hidden on error as well.
        activity.loadingView.setVisibility(View.GONE);
        // Errors reset the flag too, so the search button works again.
        activity.querying = false;
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
