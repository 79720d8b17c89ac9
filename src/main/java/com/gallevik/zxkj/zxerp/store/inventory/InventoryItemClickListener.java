/*
 * Opens the stock-check detail screen for a tapped row, passing that row's check_sn to
 * StoreInventoryDetailActivity.launch.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.StoreInventoryBean.DataBean.ListBean;

class InventoryItemClickListener implements AdapterView.OnItemClickListener {
    final StoreInventoryActivity activity;

    InventoryItemClickListener(StoreInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading through the parent's adapter keeps the position in line with what the
        // AdapterView counts.
        ListBean item = (ListBean) parent.getAdapter().getItem(position);
        String checkSn = item.getCheck_sn();
        StoreInventoryDetailActivity.launch(activity, checkSn);
    }
}
