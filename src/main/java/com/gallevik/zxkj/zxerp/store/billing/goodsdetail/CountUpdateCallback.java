/*
 * Called by SkuAdapter's plus and minus handlers after they change a count.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

/**
 * 商品数量更新回调
 */
public interface CountUpdateCallback {
    void onCartChanged();
}
