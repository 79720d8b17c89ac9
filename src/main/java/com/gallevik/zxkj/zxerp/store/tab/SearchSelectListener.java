package com.gallevik.zxkj.zxerp.store.tab;

import android.content.Intent;

import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.ExpandableSkuConfirmListener;

/**
 * Sends the SKU prices the user confirmed back with result 200 and closes the scan screen.
 */
class SearchSelectListener implements ExpandableSkuConfirmListener {
    final SearchScanCallback scanCallback;

    SearchSelectListener(SearchScanCallback scanCallback) {

        this.scanCallback = scanCallback;
    }

    @Override
    public void onExpandableSkuConfirmed(String position5, String marketPrice11, String vipPrice11, String colorId1, String productId, String skuId, String skuName) {

        scanCallback.activity.marketPrice = marketPrice11;

        scanCallback.activity.vipPrice = vipPrice11;

        Intent intent2 = new Intent();

        // Same keys as SearchScanCallback, so PrintTableActivity handles both paths alike.
        intent2.putExtra("marketPrice", scanCallback.activity.marketPrice);

        intent2.putExtra("vip_price", scanCallback.activity.vipPrice);

        intent2.putExtra("code", scanCallback.activity.scannedCode);

        scanCallback.activity.setResult(200, intent2);

        scanCallback.activity.finish();

    }
}
