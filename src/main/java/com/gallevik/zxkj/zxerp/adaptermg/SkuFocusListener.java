/*
 * Attaches a new SkuTextWatcher each time a CartAdapter row's quantity input gains focus, and
 * calls removeAllTextWatchers when it loses focus. The position field holds the stock limit that
 * CartAdapter passes in.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class SkuFocusListener implements View.OnFocusChangeListener {
    final CartAdapter owner;
    final SkuViewHolder holder;
    final int position;

    SkuFocusListener(CartAdapter owner, SkuViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (holder.quantityInput.hasFocus()) {
            holder.quantityInput.addTextChangedListener(new SkuTextWatcher(this));
        } else {
            holder.quantityInput.removeAllTextWatchers();
        }
    }
}
