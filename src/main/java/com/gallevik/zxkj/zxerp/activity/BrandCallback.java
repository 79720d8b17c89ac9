/*
 * Handles the brand and tag filter reply for ProductSelectActivity by hiding the loading view. If
 * the response helper accepts the reply, it parses the reply into CommodityBrandListBean data and
 * shows it in tagWindow, anchored at filterLayout. A failed request hides loading and shows a
 * toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BrandCallback extends StringCallback {
    final ProductSelectActivity activity;

    BrandCallback(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        parseBrands(response, id);
    }

    public void parseBrands(String response, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        String result = this.activity.responseHelper.checkResponse(response);
        if (result != null) {
            // The full response is parsed again here, and the result of checkResponse serves only
            // as a pass or fail signal.
            CommodityBrandListBean.DataBeanXX data = new Gson().fromJson(response, CommodityBrandListBean.class).getData();
            this.activity.tagWindow.showFilter(this.activity.filterLayout, data);
        }
    }
}
