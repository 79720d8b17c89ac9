/*
 * Turns a product-detail reply into a fresh SkuPopup for FragmentCommodity. The product id, spec
 * id and isCart flag given at construction are kept unchanged and passed to the popup's show call
 * once the reply passes responseHelper's check. The loading view is hidden on both success and
 * error.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.sku.SkuPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CommodityDetailCallback extends StringCallback {
    final FragmentCommodity fragment;
    final String productId;
    final String specId;
    final Boolean isCart;

    CommodityDetailCallback(FragmentCommodity fragment, String productId, String specId, Boolean isCart) {
        super();
        this.fragment = fragment;
        this.productId = productId;
        this.specId = specId;
        this.isCart = isCart;
    }

    public void handleCommodityDetail(String response, int id) {
        fragment.loadingView.setVisibility(View.GONE);
        Log.d("", response);
        String msg = fragment.responseHelper.checkResponse(response);
        if (msg != null) {
            CommodityDetailBean result = (new Gson()).fromJson(msg, CommodityDetailBean.class);
            CommodityDetailBean.DataBean dataBean = result.getData();
            // Each accepted reply replaces fragment.cartHelper with a new popup, which
            // AddToCartCallback later uses to hide its overlay and dismiss it.
            fragment.cartHelper = new SkuPopup(fragment);
            // createPopup is called before show on the new instance.
            fragment.cartHelper.createPopup();
            fragment.cartHelper.show(dataBean, productId, specId, isCart);
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleCommodityDetail((String) response, id);
    }
}
