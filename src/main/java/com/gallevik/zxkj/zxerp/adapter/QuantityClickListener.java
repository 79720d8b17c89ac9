package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

/**
 * Opens the quantity dialog with the quantity and stock values captured at bind time.
 */
class QuantityClickListener implements View.OnClickListener {
    final StockCarAdapter adapter;
    final String quantity;
    final String stock;
    final String rowId;

    QuantityClickListener(StockCarAdapter adapter, String quantity, String stock, String rowId) {
        this.adapter = adapter;
        this.quantity = quantity;
        this.stock = stock;
        this.rowId = rowId;
    }

    @Override
    public void onClick(View v) {
        // Passes the current quantity and stock in the interface's min and max parameters.
        adapter.listener.showQuantityDialog(quantity,stock, rowId);
    }
}
