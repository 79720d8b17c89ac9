/*
 * Runs on the UI thread after a failed save reported to GoodsDetailSaveListener, reaching the
 * activity through that listener; it hides the mask view and shows a long failure toast.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.widget.Toast;

class GoodsDetailSaveFailRunnable implements Runnable {
    final GoodsDetailSaveListener owner;

    GoodsDetailSaveFailRunnable(GoodsDetailSaveListener goodsDetailSaveListener) {
        this.owner = goodsDetailSaveListener;
    }

    @Override
    public void run() {
        owner.activity.maskView.setVisibility(View.GONE);
        Toast.makeText(owner.activity, "保存失败", Toast.LENGTH_LONG).show();
    }
}
