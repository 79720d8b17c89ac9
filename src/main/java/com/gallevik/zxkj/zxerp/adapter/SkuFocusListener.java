/*
 * Attaches a SkuTextWatcher to a row's count field while the field has focus, and calls
 * clearTextChangedListeners on the field once focus goes. The watcher reads this listener's
 * holder, adapter and stock ceiling.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

class SkuFocusListener implements View.OnFocusChangeListener {
    final SkuAdapter adapter;
    final SkuViewHolder holder;
    final int stock;

    SkuFocusListener(SkuAdapter adapter, SkuViewHolder holder, int stock) {
        this.adapter = adapter;
        this.holder = holder;
        this.stock = stock;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Watch the typed count only while the field has focus
        if (holder.countEdit.hasFocus()) {
            holder.countEdit.addTextChangedListener(new SkuTextWatcher(this));
        } else {
            holder.countEdit.clearTextChangedListeners();
        }
    }
}
