/*
 * The checkout callback that ShopCartDialog calls when its badge is tapped, right after it starts
 * the slide-out.
 */
package com.gallevik.zxkj.zxerp.store.shopcart;

public interface ShopCartListener {
    void onCheckout();
}
