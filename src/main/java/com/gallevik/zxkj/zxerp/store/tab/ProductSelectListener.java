package com.gallevik.zxkj.zxerp.store.tab;

import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.ExpandableSkuConfirmListener;

/**
 * Writes the SKU prices the user confirmed in the popup to the tag.
 */
class ProductSelectListener implements ExpandableSkuConfirmListener {
    final ProductScanCallback productCallback;

    ProductSelectListener(ProductScanCallback productCallback) {
        this.productCallback = productCallback;
    }

    @Override
    public void onExpandableSkuConfirmed(String position5, String marketPrice11, String vipPrice11, String colorId1, String productId, String skuId, String skuName) {
        productCallback.activity.marketPrice = marketPrice11;
        productCallback.activity.vipPrice = vipPrice11;
        // Uses the stored barcode, not the product or SKU id.
        productCallback.activity.updatePrice(productCallback.activity.marketPrice, productCallback.activity.vipPrice, productCallback.activity.barcode);

    }
}
