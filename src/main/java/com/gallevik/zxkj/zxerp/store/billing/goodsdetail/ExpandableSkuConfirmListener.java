/*
 * Receives the fields of the sku picked in the grouped scan result popup.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

public interface ExpandableSkuConfirmListener {

    void onExpandableSkuConfirmed(String skuId, String basePrice, String sellPrice, String stock, String productName, String productId, String skuStr);
}
