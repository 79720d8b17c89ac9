/*
 * Receives the SKU picked in ScanResultPopup and chooses between showing the product and stocking
 * it in.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.SkuConfirmListener;

/**
 * 收银页面扫码选择SKU回调
 * 多商品时用户选择SKU后处理库存检查和入库操作
 */
class BillingSkuSelectCallback implements SkuConfirmListener {

    final BillingScanCodeCallback owner;

    BillingSkuSelectCallback(BillingScanCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSkuConfirmed(String skuId, String basePrice, String sellPrice, String stock, String productName, String productId, String skuStr, String activityLabel, String uniqueId) {
        // A stock above zero loads the product detail. Zero or less opens QuantityPopup, whose
        // confirmation stocks in through BillingSkuInputCallback. A non-integer stock string makes
        // parseInt throw.
        if (Integer.parseInt(stock) > 0) {
            // 有库存，跳转详情页
            owner.activity.loadProductDetail(productId);
        } else {
            // 没有库存，跳入库弹窗
            QuantityPopup popup = new QuantityPopup(owner.activity, owner.activity.cartView);
            popup.setCallback(new BillingSkuInputCallback(this, productName, sellPrice, productId, skuId, skuStr, activityLabel, uniqueId));
            popup.show();
        }
    }
}
