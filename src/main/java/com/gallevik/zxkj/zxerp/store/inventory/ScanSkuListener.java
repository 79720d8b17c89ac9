/*
 * Returns the sku chosen in the product picker to the activity that started AddInventoryActivity,
 * then closes this screen.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.app.Activity;
import android.content.Intent;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean.DataBean.ListBean.SkuListBean;
import com.gallevik.zxkj.zxerp.store.skupicker.SkuPickListener2;

/**
 * 扫码skuList项目选择监听
 */
class ScanSkuListener implements SkuPickListener2 {
    final ScanCodeCallback scanCallback;

    ScanSkuListener(ScanCodeCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public void onSkuSelected(SkuListBean skuListBean) {
        Intent intent = new Intent();
        intent.putExtra("skuListBean", skuListBean);
        // The sku is attached as the skuListBean extra, and the result code set is
        // RESULT_CANCELED.
        scanCallback.activity.setResult(Activity.RESULT_CANCELED, intent);
        scanCallback.activity.finish();
    }
}
