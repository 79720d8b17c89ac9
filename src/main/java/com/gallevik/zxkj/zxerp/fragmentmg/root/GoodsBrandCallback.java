/*
 * Handles the HTTP reply for the goods brand list. A failure shows a network-error toast. A
 * success is logged and run through the fragment's response parser; when that returns non-null,
 * Gson maps the text into a brand bean and its data goes to the message dialog, shown against the
 * filter bar.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GoodsBrandCallback extends StringCallback {
    final GoodsFragment fragment;

    GoodsBrandCallback(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d("管理端商品品牌的response:",response);
        String brand = fragment.responseParser.parse(response);
        if (brand != null) {
            // 设置品牌列表.
            Gson gson = new Gson();
            CommodityBrandListBean brandList = gson.fromJson(brand,CommodityBrandListBean.class);
            CommodityBrandListBean.DataBeanXX brands = brandList.getData();
            fragment.messageDialog.showFilter(fragment.filterBar,brands);
        }
    }
}
