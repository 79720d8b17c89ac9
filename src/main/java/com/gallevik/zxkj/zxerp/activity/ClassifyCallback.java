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

    ClassifyCallback(ProductSelectActivity paramProductSelectActivity) {
        this.activity = paramProductSelectActivity;
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
        Log.d("Exception", "Exception =" + paramException.toString());
        Toast.makeText(this.activity, "", 0).show();
    }

    @Override
    public void onResponse(String response, int paramInt) {
        parseClassify(response, paramInt);
    }

    public void parseClassify(String paramString, int paramInt) {
        String str1 = this.activity.responseHelper.checkResponse(paramString);
        if (str1 != null) {
            List<CommodityClassifyBean.DataBean> localList = new Gson().fromJson(paramString, CommodityClassifyBean.class).getData();
            this.activity.cateWindow.setData(this.activity.filterLayout, localList);
        }
    }
}
