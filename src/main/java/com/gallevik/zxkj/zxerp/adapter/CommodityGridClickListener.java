/*
 * Click handler for a grid cell's cart icon that passes the captured product id, derived price
 * bounds and step-price flag to the grid adapter's fragment through loadProductDetail.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class CommodityGridClickListener implements View.OnClickListener{

    final CommodityGridAdapter adapter;

    final String productId;
    final String minPrice;
    final String maxPrice;
    final Boolean hasStepPrice;

    CommodityGridClickListener(CommodityGridAdapter adapter, String productId, String minPrice, String maxPrice, Boolean hasStepPrice) {

        this.adapter = adapter;
        this.productId = productId;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.hasStepPrice = hasStepPrice;
    }

    @Override
    public void onClick(View v) {
        // The values were captured at bind time and match what the cell displays.
        this.adapter.fragment.loadProductDetail(productId, minPrice, maxPrice, hasStepPrice);
    }
}
