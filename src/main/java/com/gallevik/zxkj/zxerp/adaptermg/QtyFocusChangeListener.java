/*
 * Attaches a QtyTextWatcher to a row's quantity field when the field gains focus, and calls
 * clearTextChangedListeners when it loses focus.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class QtyFocusChangeListener implements View.OnFocusChangeListener {
    final WaitOutAdapter adapter;
    final WaitOutHolder holder;
    /**
     * The row's need quantity, handed to the watcher as its upper limit.
     */
    final int maxQty;

    QtyFocusChangeListener(WaitOutAdapter adapter, WaitOutHolder holder, int maxQty) {
        this.adapter = adapter;
        this.holder = holder;
        this.maxQty = maxQty;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // watch typed input only while the field has focus
        if (holder.qtyEdit.hasFocus()) {
            holder.qtyEdit.addTextChangedListener(new QtyTextWatcher(this));
        } else {
            holder.qtyEdit.clearTextChangedListeners();
        }
    }
}
