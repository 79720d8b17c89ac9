/*
 * When a SKU is picked, puts it into an Intent under "skuListBean", sets that intent as the
 * activity's result with RESULT_CANCELED, and finishes the activity, so the caller receives the
 * pick through its result handling.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.app.Activity;
import android.content.Intent;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.store.skupicker.SkuPickListener;

class SkuPickCallback implements SkuPickListener {
    final ScanCodeCallback scanCallback;

    SkuPickCallback(ScanCodeCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public void onSkuSelected(ScanCodeBean.DataBean.ListBean.SkuListBean skuListBean) {
        Intent intent = new Intent();
        intent.putExtra("skuListBean", skuListBean);
        scanCallback.activity.setResult(Activity.RESULT_CANCELED, intent);
        scanCallback.activity.finish();
    }
}
