/*
 * Click handler on a SKU row's checked marker that asks the callback to deselect that row.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.holder.CartViewHolder;

class DeselectSkuListener implements View.OnClickListener {
    final StockCarAdapter adapter;
    final CartViewHolder holder;
    final String rowId;

    DeselectSkuListener(StockCarAdapter adapter, CartViewHolder holder, String rowId) {
        this.adapter = adapter;
        this.holder = holder;
        this.rowId = rowId;
    }

    @Override
    public void onClick(View v) {
        // Reports only while the checked marker is visible, passing "0" and the row id. The
        // markers themselves are switched only when the adapter binds the row again.
        if (holder.checkedView.getVisibility() == View.VISIBLE) {
            adapter.listener.setSkuChecked(rowId, "0");
        }
    }
}
