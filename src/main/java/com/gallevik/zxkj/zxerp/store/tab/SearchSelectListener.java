/*
 * Returns the SKU confirmed in the search screen's popup to the print screen. The popup's base
 * price becomes the market price and its sell price the VIP price. Both are sent with the scanned
 * code under result code 200, and then the search screen finishes, matching the single-SKU path in
 * SearchScanCallback.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.content.Intent;

import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.ExpandableSkuConfirmListener;

class SearchSelectListener implements ExpandableSkuConfirmListener {
    final SearchScanCallback scanCallback;

    SearchSelectListener(SearchScanCallback scanCallback) {

        this.scanCallback = scanCallback;
    }

    @Override
    public void onExpandableSkuConfirmed(String skuId, String basePrice, String sellPrice, String stock, String productName, String productId, String skuStr) {

        scanCallback.activity.marketPrice = basePrice;

        scanCallback.activity.vipPrice = sellPrice;

        Intent intent = new Intent();

        intent.putExtra("marketPrice", scanCallback.activity.marketPrice);

        intent.putExtra("vip_price", scanCallback.activity.vipPrice);

        intent.putExtra("code", scanCallback.activity.scannedCode);

        scanCallback.activity.setResult(200, intent);

        scanCallback.activity.finish();

    }
}
