/*
 * On focus gain, adds a SkuQuantityWatcher that reads this listener's adapter, holder and stock;
 * on focus loss, calls clearTextChangedListeners on the quantity field.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class SkuFocusListener2 implements View.OnFocusChangeListener {
    final SkuListAdapter adapter;
    final SkuViewHolder holder;
    final int stock;

    SkuFocusListener2(SkuListAdapter skuListAdapter, SkuViewHolder skuViewHolder, int stock) {
        this.adapter = skuListAdapter;
        this.holder = skuViewHolder;
        this.stock= stock;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // Checks the field itself; getView sets this listener only on quantityEdit, so it is the
        // same view as v.
        if (holder.quantityEdit.hasFocus()) {
            holder.quantityEdit.addTextChangedListener(new SkuQuantityWatcher(this));
        } else {
            holder.quantityEdit.clearTextChangedListeners();
        }
    }
}
