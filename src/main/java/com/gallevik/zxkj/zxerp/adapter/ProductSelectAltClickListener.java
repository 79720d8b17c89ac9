/*
 * Handles a tap on the add-to-cart button in a ProductSelectAltAdapter row. It holds the row's
 * item and the price bounds computed at bind time, and on click it passes the product id, both
 * bounds and the tier flag to the adapter's activity loadProductDetail.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class ProductSelectAltClickListener implements View.OnClickListener{
    final ProductSelectAltAdapter adapter;
    final CommodityListBean.DataBean.ListBean bean;
    /**
     * Receives the lower displayed bound, so a zero tier has already been replaced as getView
     * decided.
     */
    final String minPrice;
    final String maxPrice;
    final Boolean hasStepPrice;

    ProductSelectAltClickListener(ProductSelectAltAdapter adapter, CommodityListBean.DataBean.ListBean bean, String minPrice, String maxPrice, Boolean hasStepPrice){
        this.adapter = adapter;
        this.bean = bean;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.hasStepPrice = hasStepPrice;
    }

    @Override
    public void onClick(View view) {
        // Reads the activity through the adapter at click time.
        adapter.activity.loadProductDetail(this.bean.getProduct_id(), minPrice, maxPrice, hasStepPrice);
    }
}
