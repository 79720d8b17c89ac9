/*
 * Single-method callback; the quantity arrives as a String, so parsing it is left to the receiver.
 */
package com.gallevik.zxkj.zxerp.cart;

/**
 * QuantityPopupWindow 确认后回调输入的数量
 */
public interface OnQuantityConfirmListener {
    void onConfirm(String value);
}
