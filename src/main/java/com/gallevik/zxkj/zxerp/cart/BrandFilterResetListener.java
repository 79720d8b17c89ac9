/*
 * Reset handler: lets the callback clear the selection, then redraws both tag adapters. Both
 * adapters must already exist by then.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

class BrandFilterResetListener implements View.OnClickListener {
    final BrandFilterPopup popup;

    BrandFilterResetListener(BrandFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.callback.onReset(v);
        popup.brandAdapter.notifyDataSetChanged();
        popup.productTagAdapter.notifyDataSetChanged();
    }
}
