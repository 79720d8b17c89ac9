/*
 * Fetches a product's details for SelectGoodsActivity and opens its SKU dialog. A network error
 * shows a toast, while a reply the parser rejects shows nothing. Gson decodes the raw response,
 * not the parser's return value, and the DataBean is handed to showSkuDialog.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GoodsDetailCallback4 extends StringCallback {

    final SelectGoodsActivity activity;

    GoodsDetailCallback4(SelectGoodsActivity selectGoodsActivity) {
        this.activity = selectGoodsActivity;
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showGoodsDetail(response, id);
    }

    public void showGoodsDetail(String response, int id) {
        Log.d("管理端商品详情的response：", response);
        // Any non-null parser result lets decoding go ahead, so the dialog opens only for replies
        // the parser accepts.
        if (this.activity.responseParser.parse(response) != null) {
            GoodsDetailBean.DataBean data = new Gson().fromJson(response, GoodsDetailBean.class).getData();
            this.activity.showSkuDialog(data);
        }
    }
}
