/*
 * Notified after a cart quantity increase. ShopCartDialog implements it to animate the cart icon.
 */
package com.gallevik.zxkj.zxerp.store.shopcart;

public interface CartChangeListener {
    void onCartChanged();
}
