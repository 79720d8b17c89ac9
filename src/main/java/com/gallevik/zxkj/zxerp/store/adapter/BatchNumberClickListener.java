/*
 * Opens a QuantityPopup for one row of ReturnAdapter2 and sends the confirmed text to
 * BatchNumberCallback. The row position is fixed when the listener is built, so each bound row
 * needs its own listener.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.region.popup.QuantityPopup;

class BatchNumberClickListener implements View.OnClickListener {
    final ReturnAdapter2 adapter;
    final int position;

    BatchNumberClickListener(ReturnAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QuantityPopup popup = new QuantityPopup(this.adapter.activity, this.adapter.rootLayout);
        popup.show("\u6279\u6b21\u53f7", "");
        // The callback reads the adapter and position back through this listener, which ties the
        // popup's result to this row.
        popup.setListener(new BatchNumberCallback(this));
    }
}
