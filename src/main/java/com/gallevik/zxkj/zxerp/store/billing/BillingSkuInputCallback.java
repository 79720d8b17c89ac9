package com.gallevik.zxkj.zxerp.store.billing;

/**
 * 收银页面SKU入库数量确认回调
 * 多商品+无库存时，用户输入入库数量后调用自动入库
 */
class BillingSkuInputCallback implements QuantityConfirmCallback {

    final BillingSkuSelectCallback owner;
    final String productName;
    final String productId;
    final String skuId;
    final String skuStr;
    final String stock;
    final String limitPrice;
    final String activityId;

    BillingSkuInputCallback(BillingSkuSelectCallback owner, String productName, String productId, String skuId, String skuStr, String stock, String limitPrice, String activityId) {
        this.owner = owner;
        this.productName = productName;
        this.productId = productId;
        this.skuId = skuId;
        this.skuStr = skuStr;
        this.stock = stock;
        this.limitPrice = limitPrice;
        this.activityId = activityId;
    }

    @Override
    public void onConfirm(String quantity) {
        owner.owner.activity.autoStockIn(productName, productId, skuId, skuStr, stock, quantity, limitPrice, activityId);
    }
}
