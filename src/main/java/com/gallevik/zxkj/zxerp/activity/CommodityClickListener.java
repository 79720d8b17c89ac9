/*
 * Click listener for a history row that opens ProductSelectActivity with the row's commodity name,
 * using the adapter's activity as the starting context.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class CommodityClickListener implements View.OnClickListener {
    final CommoditySearchAdapter adapter;
    final String commodityName;

    CommodityClickListener(CommoditySearchAdapter commoditySearchAdapter, String commodityName) {
        this.adapter = commoditySearchAdapter;
        this.commodityName = commodityName;
    }

    @Override
    public void onClick(View v) {
        ProductSelectActivity.start(this.adapter.activity, this.commodityName);
    }
}
