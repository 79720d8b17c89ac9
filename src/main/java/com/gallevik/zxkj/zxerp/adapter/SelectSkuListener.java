package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.holder.CartViewHolder;

/**
 * Marks one SKU row as selected. It acts only while the unchecked icon is visible.
 */
class SelectSkuListener implements View.OnClickListener {
    final StockCarAdapter adapter;
    final CartViewHolder holder;
    final String rowId;

    SelectSkuListener(StockCarAdapter adapter, CartViewHolder holder, String rowId) {
        this.adapter = adapter;
        this.holder = holder;
        this.rowId = rowId;
    }

    @Override
    public void onClick(View v) {
        if (holder.uncheckedView.getVisibility() == View.VISIBLE) {
            adapter.listener.setSkuChecked(rowId, "1");
        }
    }
}
