/*
 * Receives the picked sku's fields, plus its joined activity label text and unique id, from the
 * scan result popup.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

public interface SkuConfirmListener {

    void onSkuConfirmed(String skuId,  String basePrice,  String sellPrice,  String stock,  String productName,  String productId,  String skuStr,  String activityLabel, String uniqueId);
}
