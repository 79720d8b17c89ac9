/*
 * Handles the category list reply for ProductSelectActivity: when the response helper accepts it,
 * Gson parses the categories and cateWindow receives them with filterLayout as its anchor. Unlike
 * the brand and product callbacks, it does not touch the loading view. Failures log the exception
 * text and show a toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class ClassifyCallback extends StringCallback {
    final ProductSelectActivity activity;

    ClassifyCallback(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("Exception", "Exception =" + e.toString());
        Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        parseClassify(response, id);
    }

    public void parseClassify(String response, int id) {
        String result = this.activity.responseHelper.checkResponse(response);
        if (result != null) {
            List<CommodityClassifyBean.DataBean> categories = new Gson().fromJson(response, CommodityClassifyBean.class).getData();
            this.activity.cateWindow.setData(this.activity.filterLayout, categories);
        }
    }
}
