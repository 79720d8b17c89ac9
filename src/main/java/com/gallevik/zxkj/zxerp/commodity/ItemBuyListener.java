/*
 * Handles a tap on a row's buy icon by opening the adapter's fragment SKU popup for that row's
 * product, with the price bounds and step flag fixed when the row was bound.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class ItemBuyListener implements View.OnClickListener {
    final CommodityAdapter adapter;
    final CommodityListBean.DataBean.ListBean bean;
    final String minPrice;
    final String maxPrice;
    final Boolean hasStep;

    ItemBuyListener(CommodityAdapter adapter, CommodityListBean.DataBean.ListBean bean, String minPrice, String maxPrice, Boolean hasStep) {
        this.adapter = adapter;
        this.bean = bean;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.hasStep = hasStep;
    }

    @Override
    public void onClick(View v) {
        // The values were captured at bind time, so a later setItems does not change what this tap
        // sends.
        adapter.fragment.showSkuPopup(bean.getProduct_id(), minPrice, maxPrice, hasStep);
    }
}
