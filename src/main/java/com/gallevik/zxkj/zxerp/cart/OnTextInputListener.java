/*
 * Single-method callback that TextInputPopup uses to pass on the typed code.
 */
package com.gallevik.zxkj.zxerp.cart;

/**
 * TextInputPopup 确认后回调输入的编码
 */
public interface OnTextInputListener {
    void onConfirm(String value);
}
