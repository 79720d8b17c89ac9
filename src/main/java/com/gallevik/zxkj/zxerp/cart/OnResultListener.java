/*
 * Callback that carries two unparsed strings: the item id and its new quantity.
 */
package com.gallevik.zxkj.zxerp.cart;

/**
 * 数量弹窗确认后回调：条目 id 和新的数量
 */
public interface OnResultListener {
    void onResult(String itemId, String quantity);
}
