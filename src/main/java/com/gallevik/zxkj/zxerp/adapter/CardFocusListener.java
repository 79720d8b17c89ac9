/*
 * On focus gain, adds a SkuCountWatcher built from this listener (adapter, holder, row stock) to
 * the quantity field; on focus loss, calls clearTextChangedListeners on that field.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class CardFocusListener implements View.OnFocusChangeListener {
    final SkuCardAdapter adapter;
    final CardViewHolder holder;
    final int stock;

    CardFocusListener(SkuCardAdapter skuCardAdapter, CardViewHolder cardViewHolder, int stock) {
        this.adapter = skuCardAdapter;
        this.holder = cardViewHolder;
        this.stock= stock;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // Checks the field itself; getView sets this listener only on quantityEdit, so it is the
        // same view as v.
        if (holder.quantityEdit.hasFocus()) {
            holder.quantityEdit.addTextChangedListener(new SkuCountWatcher(this));
        } else {
            holder.quantityEdit.clearTextChangedListeners();
        }
    }
}
