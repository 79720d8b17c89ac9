/*
 * Receives an order number; RechargeAdapter2 rows call it when their action view is tapped.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

public interface OrderSnCallback {
    void onOrderSnClick( String orderSn );
}
