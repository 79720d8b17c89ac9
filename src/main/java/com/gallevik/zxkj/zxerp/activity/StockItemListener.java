/*
 * Passes a cart item's quantity change to StockCarActivity.updateQuantity as a product id and a
 * quantity string.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.cart.OnResultListener;

class StockItemListener implements OnResultListener {
    final StockCarActivity activity;

    StockItemListener(StockCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String prodId, String quantity) {
        activity.updateQuantity(prodId, String.valueOf(quantity));
    }
}
