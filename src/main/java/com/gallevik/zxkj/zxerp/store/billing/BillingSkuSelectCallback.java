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
    public void onSkuConfirmed(String skuStr, String id, String string, String productDetailAPI, String skuId, String smartUnitList, String relationship, String limitPrice, String activityId) {
        if (Integer.parseInt(productDetailAPI) > 0) {
            // 有库存，跳转详情页
            owner.activity.loadProductDetail(smartUnitList);
        } else {
            // 没有库存，跳入库弹窗
            QuantityPopup popup = new QuantityPopup(owner.activity, owner.activity.cartView);
            popup.setCallback(new BillingSkuInputCallback(this, skuId, string, smartUnitList, skuStr, relationship, limitPrice, activityId));
            popup.show();
        }
    }
}
