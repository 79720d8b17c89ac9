/*
 * Forwards a tap on a row's scan-count field to the adapter's callback as onScanEditClick, passing
 * the row position from the tag.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class ItemEditClickListener implements View.OnClickListener {
    final WarehouseDetailAdapter adapter;

    ItemEditClickListener(WarehouseDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onScanEditClick((Integer) v.getTag());
    }
}
