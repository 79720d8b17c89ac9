/*
 * Minus-button handler for one cart row, built when the row is bound and holding that row's
 * quantity as a string.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.holder.CartViewHolder;

class DecreaseQuantityListener implements View.OnClickListener {
    final StockCarAdapter adapter;
    final String quantity;
    final CartViewHolder holder;
    final String rowId;

    DecreaseQuantityListener(StockCarAdapter adapter,String quantity, CartViewHolder holder, String rowId) {
        this.adapter = adapter;
        this.quantity = quantity;
        this.holder = holder;
        this.rowId = rowId;
    }

    @Override
    public void onClick(View v) {
        // The quantity is the value captured at bind time and is not read again here. For example,
        // "3" asks the callback for "2", while "1" or less only swaps to the disabled minus view
        // and reports nothing. A non-numeric value throws NumberFormatException.
        if (Integer.parseInt(quantity)>1){
            holder.decreaseView.setVisibility(View.VISIBLE);
            holder.decreaseDisabledView.setVisibility(View.GONE);
            adapter.listener.changeQuantity(rowId,""+(Integer.parseInt(quantity)-1));
        }else {
            holder.decreaseView.setVisibility(View.GONE);
            holder.decreaseDisabledView.setVisibility(View.VISIBLE);
        }
    }
}
