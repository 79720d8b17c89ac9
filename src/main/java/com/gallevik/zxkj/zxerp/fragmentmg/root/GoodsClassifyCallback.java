/*
 * Handles the HTTP reply for the goods category list. A failure shows a network-error toast. A
 * reply whose parsed result is non-null is deserialised with Gson into a category bean, and its
 * list of entries is handed to the filter popup together with the filter bar.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class GoodsClassifyCallback extends StringCallback {
    final GoodsFragment fragment;

    GoodsClassifyCallback(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d("管理端商品分类的response:",response);
        String classify = fragment.responseParser.parse(response);
        if (classify != null) {
            // 设置分类列表.
            Gson gson = new Gson();
            CommodityClassifyBean classifyList = gson.fromJson(response,CommodityClassifyBean.class);
            List<CommodityClassifyBean.DataBean> categories = classifyList.getData();
            fragment.filterPopup.setCategories(fragment.filterBar,categories);
        }
    }
}
