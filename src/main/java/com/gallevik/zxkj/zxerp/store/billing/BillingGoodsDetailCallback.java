/*
 * Handles the goods-detail response for BillingActivity. The response is checked by
 * responseParser, then the full response is decoded with Gson into GoodsDetailBean, and its data
 * part is handed to applyGoodsDetail.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 收银页面商品详情回调
 * 负责解析商品详情 JSON 并交给页面处理
 */
class BillingGoodsDetailCallback extends StringCallback {

    final BillingActivity activity;

    BillingGoodsDetailCallback(BillingActivity activity) {
        this.activity = activity;
    }

    public void handleGoodsDetailResponse(String response, int id) {
        Log.d("", response);
        // A null result means the response is dropped and applyGoodsDetail is not called.
        String data = activity.responseParser.parse(response);
        if (data != null) {
            Gson gson = new Gson();
            GoodsDetailBean goodsDetailBean = gson.fromJson(response, GoodsDetailBean.class);
            GoodsDetailBean.DataBean dataBean = goodsDetailBean.getData();
            activity.applyGoodsDetail(dataBean);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On a network failure only a toast is shown, and the page state is left unchanged.
        Toast.makeText(activity, "", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleGoodsDetailResponse((String) response, id);
    }
}
