package com.gallevik.zxkj.zxerp.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BrandCallback extends StringCallback {
    final ProductSelectActivity activity;

    BrandCallback(ProductSelectActivity paramProductSelectActivity) {
        this.activity = paramProductSelectActivity;
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
        this.activity.loadingView.setVisibility(8);
        Toast.makeText(this.activity, "", 0).show();
    }

    @Override
    public void onResponse(String response, int paramInt) {
        parseBrands(response, paramInt);
    }

    public void parseBrands(String paramString, int paramInt) {
        this.activity.loadingView.setVisibility(8);
        String str = this.activity.responseHelper.checkResponse(paramString);
        if (str != null) {
            CommodityBrandListBean.DataBeanXX localDataBeanXX = new Gson().fromJson(paramString, CommodityBrandListBean.class).getData();
            this.activity.tagWindow.showFilter(this.activity.filterLayout, localDataBeanXX);
        }
    }
}
