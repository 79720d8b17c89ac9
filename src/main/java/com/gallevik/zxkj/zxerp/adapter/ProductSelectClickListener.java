/*
 * Handles a tap on the add-to-cart button of a ProductSelectAdapter row. It keeps the item and the
 * bounds fixed at bind time, and on click it forwards the product id, bounds and tier flag to the
 * activity's loadProductDetail.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class ProductSelectClickListener implements View.OnClickListener {
    final ProductSelectAdapter adapter;
    final CommodityListBean.DataBean.ListBean bean;
    /**
     * Lower displayed bound from getView, e.g. "8" for a row showing 8~10.
     */
    final String minPrice;
    final String maxPrice;
    final Boolean hasStepPrice;

    ProductSelectClickListener(ProductSelectAdapter adapter, CommodityListBean.DataBean.ListBean bean, String minPrice, String maxPrice, Boolean hasStepPrice) {
        this.adapter = adapter;
        this.bean = bean;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.hasStepPrice = hasStepPrice;
    }

    @Override
    public void onClick(View view) {
        // The activity is reached through the adapter's package-private field at tap time.
        adapter.activity.loadProductDetail(this.bean.getProduct_id(), minPrice, maxPrice, hasStepPrice);
    }
}
