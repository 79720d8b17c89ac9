/*
 * Receives a tapped scan-result SKU's fields, all as strings, from SkuSelectClickListener.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

public interface GroupSkuSelectListener {
    void onSkuSelected(String skuId,String marketPrice,String vipPrice,String stock,String productName,String productId,String skuStr);
}
