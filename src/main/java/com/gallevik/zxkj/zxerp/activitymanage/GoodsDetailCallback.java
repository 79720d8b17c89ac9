/*
 * Receives the goods detail reply and decodes it through the activity's decoder. When decoding
 * yields a non-null result, it parses the response with Gson and hands the data section to
 * showGoodsDetail; errors only show a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GoodsDetailCallback extends StringCallback {

    final CustomerSearchGoodsActivity activity;

    GoodsDetailCallback(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        Log.d("", response);

        String json = activity.decoder.decode(response);

        // A null decode result leaves the screen unchanged.
        if (json != null) {
            GoodsDetailBean data = new Gson().fromJson(response, GoodsDetailBean.class);

            GoodsDetailBean.DataBean goodsDetail = data.getData();

            activity.showGoodsDetail(goodsDetail);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
