/*
 * Called by the scan adapter's row click listeners with the tapped product's first sku fields and
 * its activity data.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

public interface SkuSelectListener {

    void onSkuSelected( String skuId,  String basePrice,  String sellPrice,  String stock,  String productName,  String productId,  String skuStr,   String activityLabel,   String uniqueId);
}
