/*
 * Hides the owning popup through hidePopup(200), then calls the owner's listener refresh, in that
 * order.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

class CartButtonClickListener implements View.OnClickListener {
    final GoodsDetailPopup owner;

    CartButtonClickListener(GoodsDetailPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.hidePopup(200);
        owner.listener.refresh();
    }
}
