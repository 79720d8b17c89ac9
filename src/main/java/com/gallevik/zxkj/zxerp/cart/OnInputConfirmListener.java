/*
 * Single-method callback that gives the receiver the batch number as a String.
 */
package com.gallevik.zxkj.zxerp.cart;

/**
 * InputPopupWindow 确认后回调输入的批次号
 */
public interface OnInputConfirmListener {
    void onConfirm(String value);
}
