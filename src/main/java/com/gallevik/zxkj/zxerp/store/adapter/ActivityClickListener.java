/*
 * Click handler bound to one settlement product row: a tap sends a fixed title, the row's SKU id
 * and its activity list to the listener set on ProductGroupAdapter.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import java.util.List;

class ActivityClickListener implements View.OnClickListener {
    final ProductGroupAdapter adapter;
    final String skuId;
    final List activities;

    ActivityClickListener(ProductGroupAdapter adapter, String skuId, List activities) {
        this.adapter = adapter;
        this.skuId = skuId;
        this.activities = activities;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onActivitySelected("选择活动", skuId, activities);
    }
}
