/*
 * Holds every value needed to stock in a SKU chosen from the multi-product popup. All of them are
 * captured when the popup is created.
 */
package com.gallevik.zxkj.zxerp.store.billing;

/**
 * 收银页面SKU入库数量确认回调
 * 多商品+无库存时，用户输入入库数量后调用自动入库
 */
class BillingSkuInputCallback implements QuantityConfirmCallback {

    final BillingSkuSelectCallback owner;
    final String productName;
    final String sellPrice;
    final String productId;
    final String skuId;
    final String skuStr;
    final String activityLabel;
    final String uniqueId;

    BillingSkuInputCallback(BillingSkuSelectCallback owner, String productName, String sellPrice, String productId, String skuId, String skuStr, String activityLabel, String uniqueId) {
        this.owner = owner;
        this.productName = productName;
        this.sellPrice = sellPrice;
        this.productId = productId;
        this.skuId = skuId;
        this.skuStr = skuStr;
        this.activityLabel = activityLabel;
        this.uniqueId = uniqueId;
    }

    @Override
    public void onConfirm(String quantity) {
        // Unlike BillingScanAddCallback, price, label and unique id come from the chosen SKU's
        // captured values rather than the activity's fields. The typed quantity is passed through
        // unchanged.
        owner.owner.activity.autoStockIn(productName, sellPrice, productId, skuId, skuStr, quantity, activityLabel, uniqueId);
    }
}
