/*
 * Opens the detail screen for a tapped inventory row. It takes the row's bean from the adapter and
 * passes its SKU, warehouse, provider and line ids to InventoryDetailActivity.start.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.StockBean;

class InventoryItemClickListener implements AdapterView.OnItemClickListener {
    final InventoryListActivity activity;

    InventoryItemClickListener(InventoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // The cast assumes every adapter item is a StockBean list bean.
        StockBean.DataBean.ListBean bean =
                (StockBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        String skuId = bean.getSku_id();
        // The warehouse id fills the inventory line argument.
        String inventoryLineId = bean.getWarehouse_id();
        String inventoryProviderId = bean.getProvider_id();
        String productLineId = bean.getLine_id();
        InventoryDetailActivity.start(activity, skuId, inventoryLineId,
                inventoryProviderId, productLineId);
    }
}
