/*
 * Receives download results for StoreGoodsDetailActivity and posts the matching success or failure
 * runnable through runOnUiThread. This makes their view changes run on the main thread, whichever
 * thread reports the result.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import com.gallevik.zxkj.zxerp.utils.DownloadListener;

class GoodsDetailSaveListener implements DownloadListener {
    final StoreGoodsDetailActivity activity;

    GoodsDetailSaveListener(StoreGoodsDetailActivity storeGoodsDetailActivity) {
        this.activity = storeGoodsDetailActivity;
    }

    @Override
    public void onComplete() {
        activity.runOnUiThread(new GoodsDetailSaveSuccessRunnable(this));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(new GoodsDetailSaveFailRunnable(this));
    }
}
