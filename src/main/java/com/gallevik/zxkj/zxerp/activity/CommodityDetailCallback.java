/*
 * Loads one product's detail for ProductSelectActivity and opens the SKU selection popup with it.
 * The search keyword, category id and filter flag are captured when the request is made and passed
 * unchanged to the popup's show call. The popup created here replaces activity.cartManager, which
 * AddToCartCallback later uses to hide the mask and dismiss.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.cart.dialog.SkuSelectPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CommodityDetailCallback extends StringCallback {
    final Boolean filterFlag;
    final String keyword;
    final ProductSelectActivity activity;
    final String categoryId;

    CommodityDetailCallback(ProductSelectActivity activity, String keyword, String categoryId, Boolean filterFlag) {
        this.activity = activity;
        this.keyword = keyword;
        this.categoryId = categoryId;
        this.filterFlag = filterFlag;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int i) {
        showCommodityDetail(response,i);
    }

    public void showCommodityDetail(String response, int i){
        // The loading view is hidden on every response, before the check, so a rejected response
        // also clears it.
        activity.loadingView.setVisibility(View.GONE);
        Log.d("搜索二级response详情的",response);
        String res = activity.responseHandler.checkResponse(response);
        if(res!=null){
            CommodityDetailBean bean = new Gson().fromJson(response, CommodityDetailBean.class);
            // detailData is stored on the activity before the popup is built, and show is then
            // given that activity field.
            activity.detailData = bean.getData();
            if(activity.detailData.getSku_info()!=null&&activity.detailData.getSku_info().size()>0){
                String sku_id_str = activity.detailData.getSku_info().get(0).toString();
            }
            // A fresh popup is built for each detail response. createPopup must run before show.
            activity.cartManager = new SkuSelectPopup(activity);

            activity.cartManager.createPopup();
            activity.cartManager.show(activity.detailData,keyword,categoryId,filterFlag);
        }
    }
}
