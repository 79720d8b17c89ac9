/*
 * Receives a product's detail reply for FragmentPager and turns it into a freshly built SKU popup.
 * The productKey, action and flag given at construction are passed unchanged to
 * SkuPopup.showProduct, so one callback class serves different popup uses. The loading view is
 * hidden on every outcome, and the popup is created only on an accepted reply.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.commodity.SkuPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CommodityDetailCallback extends StringCallback {
    final FragmentPager fragment;
    final String productKey;
    final String action;
    final Boolean flag;

    CommodityDetailCallback(FragmentPager fragment, String productKey, String action, Boolean flag) {
        this.fragment = fragment;
        this.productKey = productKey;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.fragment.getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        this.fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        this.showCommodityDetail(response, id);
    }

    public void showCommodityDetail(String response, int id) {
        this.fragment.loadingView.setVisibility(View.GONE);
        Log.d("", response);
        // Only the data part of the parsed CommodityDetailBean is kept.
        if (this.fragment.responseChecker.check(response) != null) {
            CommodityDetailBean.DataBean commodityBean = new Gson().fromJson(response, CommodityDetailBean.class).getData();
            // A new SkuPopup replaces any earlier one in fragment.skuPopup, and initPopup must run
            // before showProduct fills it.
            this.fragment.skuPopup = new SkuPopup(this.fragment);
            this.fragment.skuPopup.initPopup();
            this.fragment.skuPopup.showProduct(commodityBean, this.productKey, this.action, this.flag);
        }

    }
}
