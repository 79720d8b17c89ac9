/*
 * Runs on the UI thread after a completed save: it hides the activity's mask view and then opens
 * its WeChat dialog through showWeChatDialog.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;

class GoodsDetailSaveSuccessRunnable implements Runnable {
    final GoodsDetailSaveListener owner;

    GoodsDetailSaveSuccessRunnable(GoodsDetailSaveListener goodsDetailSaveListener) {
        this.owner = goodsDetailSaveListener;
    }

    @Override
    public void run() {
        owner.activity.maskView.setVisibility(View.GONE);
        owner.activity.showWeChatDialog();
    }
}
