/*
 * Forwards a tap on a row's batch-number view to the adapter's callback, passing the row position
 * held in the view's tag.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class BatchClickListener implements View.OnClickListener {
    final WarehouseDetailAdapter adapter;

    BatchClickListener(WarehouseDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        adapter.callback.onBatchClick(position);
    }
}
