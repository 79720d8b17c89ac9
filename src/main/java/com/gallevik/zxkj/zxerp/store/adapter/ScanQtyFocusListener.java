/*
 * Adds an ActualStockWatcher, built from this listener and the field, when the actual stock field
 * gains focus, and calls clearTextChangedListeners on the field when it loses focus.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

class ScanQtyFocusListener implements View.OnFocusChangeListener
{
    final ScanCodeAdapter adapter;
    final ScanCodeViewHolder holder;

    ScanQtyFocusListener(ScanCodeAdapter adapter, ScanCodeViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if(holder.actualStockEdit.hasFocus())
        {
            holder.actualStockEdit.addTextChangedListener(new ActualStockWatcher(this, v));
        }
        else
        {
            holder.actualStockEdit.clearTextChangedListeners();
        }
    }
}
