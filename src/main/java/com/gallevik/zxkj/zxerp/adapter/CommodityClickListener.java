/*
 * Click handler for a commodity row's cart icon that forwards the row's product id, the derived
 * min and max prices and the step-price flag to the adapter's fragment through loadProductDetail.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class CommodityClickListener implements View.OnClickListener{

    final CommodityAdapter adapter;

    final CommodityListBean.DataBean.ListBean bean;
    final String minPrice;
    final String maxPrice;
    final Boolean hasStepPrice;

    CommodityClickListener(CommodityAdapter adapter, CommodityListBean.DataBean.ListBean bean, String minPrice, String maxPrice, Boolean hasStepPrice) {

        this.adapter = adapter;
        this.bean = bean;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.hasStepPrice = hasStepPrice;
    }

    @Override
    public void onClick(View v) {
        // The values are fixed when the row is bound, so the click reports the prices shown at
        // that moment.
        this.adapter.fragment.loadProductDetail(bean.getProduct_id(), minPrice, maxPrice, hasStepPrice);
    }
}
