/*
 * Plus-button handler for one cart row, comparing the quantity and stock that were captured when
 * the row was bound.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;
import android.widget.Toast;

class IncreaseQuantityListener implements View.OnClickListener {
    final StockCarAdapter adapter;
    final String quantity;
    final String stock;
    final String rowId;

    IncreaseQuantityListener(StockCarAdapter adapter,  String quantity, String stock, String rowId) {
        this.adapter = adapter;
        this.quantity = quantity;
        this.stock = stock;
        this.rowId = rowId;
    }

    @Override
    public void onClick(View v) {;
        // Both strings are parsed on every click. For example, quantity "4" with stock "5"
        // requests "5", while quantity "5" with stock "5" only shows a short out-of-stock toast.
        if (Integer.parseInt(quantity) < Integer.parseInt(stock)) {
            adapter.listener.changeQuantity(rowId, ""+(Integer.parseInt(quantity)+1));
        } else {
            Toast.makeText(adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
        }
    }
}
