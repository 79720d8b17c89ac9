/*
 * Ties text watching to focus: when a quantity field gains focus it gets an
 * AllocationQtyTextWatcher built from this listener and the field, and when it loses focus
 * clearTextChangedListeners is called on it.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

class AllocationQtyFocusListener implements View.OnFocusChangeListener
{
    final AllocationDetailEditAdapter adapter;
    final AllocationDetailEditViewHolder holder;

    AllocationQtyFocusListener(AllocationDetailEditAdapter adapter, AllocationDetailEditViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if(holder.qtyEdit.hasFocus())
        {
            holder.qtyEdit.addTextChangedListener(new AllocationQtyTextWatcher(this, v));
        }
        else
        {
            holder.qtyEdit.clearTextChangedListeners();
        }
    }
}
