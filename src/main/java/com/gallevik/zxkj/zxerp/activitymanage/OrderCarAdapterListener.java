/*
 * Passes the cart adapter's row actions back to OrderCarActivity, reached through the
 * OrderCarListCallback that created this listener. Each method only forwards its arguments, so any
 * request or refresh happens in the activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.adapter.CartActionListener;

// 购物车列表回调
class OrderCarAdapterListener implements CartActionListener {
    final OrderCarListCallback parent;

    OrderCarAdapterListener(OrderCarListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void deleteItem(String cartId) {

        parent.activity.deleteCart(cartId);

    }

    @Override
    public void showQuantityDialog(String qty, String maxStock, String cartId) {

        // Opens the activity's shared cartPopup with the current quantity, the stock limit and the
        // cart id.
        parent.activity.cartPopup.show(qty, maxStock, cartId);

    }

    @Override
    public void setProductChecked(String isChecked, String cartId) {

        parent.activity.selectProduct(isChecked, cartId);

    }

    @Override
    public void changeQuantity(String qty, String cartId) {

        parent.activity.updateCart(qty, cartId);

    }

    @Override
    public void setSkuChecked(String isChecked, String cartId) {

        parent.activity.selectCartItem(isChecked, cartId);

    }
}
