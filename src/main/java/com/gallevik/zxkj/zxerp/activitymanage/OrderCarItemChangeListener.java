/*
 * Receives a quantity result and forwards it to OrderCarActivity.updateCart, passing productId as
 * the cart id. String.valueOf turns a null id into the text "null".
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.cart.OnResultListener;

class OrderCarItemChangeListener implements OnResultListener {
    final OrderCarActivity activity;

    OrderCarItemChangeListener(OrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String quantity, String productId) {
        activity.updateCart(quantity, String.valueOf(productId));
    }
}
