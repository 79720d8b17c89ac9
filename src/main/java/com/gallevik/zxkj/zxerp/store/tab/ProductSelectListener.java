/*
 * Applies the SKU confirmed in the print screen's popup. The base price is stored as the market
 * price and the sell price as the VIP price. Both are then pushed into the page with the current
 * barcode, and the other popup values are not used.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.ExpandableSkuConfirmListener;

class ProductSelectListener implements ExpandableSkuConfirmListener {
    final ProductScanCallback productCallback;

    ProductSelectListener(ProductScanCallback productCallback) {
        this.productCallback = productCallback;
    }

    @Override
    public void onExpandableSkuConfirmed(String skuId, String basePrice, String sellPrice, String stock, String productName, String productId, String skuStr) {
        productCallback.activity.marketPrice = basePrice;
        productCallback.activity.vipPrice = sellPrice;
        productCallback.activity.updatePrice(productCallback.activity.marketPrice, productCallback.activity.vipPrice, productCallback.activity.barcode);

    }
}
