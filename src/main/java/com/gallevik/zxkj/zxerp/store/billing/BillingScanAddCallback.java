/*
 * Keeps the product name, id, SKU id and SKU text of a single scanned product with no stock until
 * the quantity popup is confirmed.
 */
package com.gallevik.zxkj.zxerp.store.billing;

/**
 * 收银页面扫码单商品入库回调
 * 单商品+无库存时，用户输入数量后调用自动入库
 */
class BillingScanAddCallback implements QuantityConfirmCallback {

    final BillingScanCodeCallback owner;
    final String productName;
    final String productId;
    final String skuId;
    final String skuStr;

    BillingScanAddCallback(BillingScanCodeCallback owner, String productName, String productId, String skuId, String skuStr) {
        this.owner = owner;
        this.productName = productName;
        this.productId = productId;
        this.skuId = skuId;
        this.skuStr = skuStr;
    }

    @Override
    public void onConfirm(String quantity) {
        // Price, activity label and unique id are read from the activity when the user confirms,
        // so they are whatever values the activity holds at that moment. The typed quantity is
        // passed through unchanged.
        owner.activity.autoStockIn(
                productName, owner.activity.sellPrice, productId, skuId,
                skuStr, quantity, owner.activity.activityLabel, owner.activity.uniqueId);
    }
}
