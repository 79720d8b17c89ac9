/*
 * Bridges the cart adapter's row actions to StockCarActivity. Each CartActionListener method
 * forwards its arguments unchanged to the matching activity method, reached through the owning
 * StockCarListCallback.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.adapter.CartActionListener;

class StockCarItemListener implements CartActionListener {
    final StockCarListCallback callback;

    StockCarItemListener(StockCarListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void deleteItem(String shopId) {
        callback.activity.deleteItem(shopId);
    }

    @Override
    public void setProductChecked(String goodsId, String isChecked) {
        callback.activity.selectProduct(goodsId, isChecked);
    }

    /**
     * This only opens cartPopup with the current quantity; no request is sent from here.
     */
    @Override
    public void showQuantityDialog(String goodsId, String shopId, String quantity) {
        callback.activity.cartPopup.show(goodsId, shopId, quantity);
    }

    @Override
    public void setSkuChecked(String shopId, String isChecked) {
        callback.activity.selectRow(shopId, isChecked);
    }

    /**
     * Unlike showQuantityDialog, this passes the new quantity straight to updateQuantity.
     */
    @Override
    public void changeQuantity(String shopId, String quantity){
        callback.activity.updateQuantity(shopId, quantity);
    }
}
