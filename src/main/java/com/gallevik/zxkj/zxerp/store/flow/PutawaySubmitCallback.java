/*
 * Handles the reply to a putaway submission and, on success, builds the stock-in payload. Success
 * or failure, it first hides submitLayout and re-attaches the activity as that view's click
 * listener. An accepted reply becomes one StoreCreateInventoryBean per product, which is
 * serialized with Gson and handed to storeReturnProducts.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreCreateInventoryBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class PutawaySubmitCallback extends StringCallback {

    final StorePutawayActivity activity;

    PutawaySubmitCallback(StorePutawayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleSubmit(response, id);
    }

    public void handleSubmit(String response, int id) {
        activity.submitLayout.setVisibility(View.GONE);
        activity.submitLayout.setOnClickListener(activity);

        if (activity.responseChecker.check(response) == null) {
            return;
        }

        List<String> numbers = activity.adapter.getNumbers();
        List<StoreCreateInventoryBean> infoList = new ArrayList<>();
        // Quantities pair with products by index, so numbers must hold at least as many entries as
        // productList. With two products and numbers ["3", "1"], the first product gets actual_num
        // 3 and the second gets 1.
        for (int i = 0; i < activity.productList.size(); i++) {
            StoreCreateInventoryBean info = new StoreCreateInventoryBean();
            info.setSku_id(activity.productList.get(i).getSku_id());
            info.setActual_num(numbers.get(i));
            info.setRemark("");
            infoList.add(info);
        }

        // 数据列表
        String data = new Gson().toJson(infoList);
        activity.storeReturnProducts(data);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.submitLayout.setVisibility(View.GONE);
        activity.submitLayout.setOnClickListener(activity);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }
}
