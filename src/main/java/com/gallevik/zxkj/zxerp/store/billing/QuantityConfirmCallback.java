/*
 * Receives the quantity confirmed in QuantityPopup, always as the decimal text of a number that is
 * 1 or more.
 */
package com.gallevik.zxkj.zxerp.store.billing;

public interface QuantityConfirmCallback {
    void onConfirm(String quantity);
}
