/*
 * Passes download results to the goods detail screen through runOnUiThread. Completion hides the
 * progress view and shows the share guide. Failure hides the progress view and shows a save-failed
 * toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.utils.DownloadListener;

class ActivityResultCallback implements DownloadListener {

    final GoodsDetailActivity activity;

    ActivityResultCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onComplete() {
        //关闭进度，提示分享;
        activity.runOnUiThread(new HideProgressRunnable(this));
    }

    @Override
    public void onError() {
        activity.runOnUiThread(new SaveFailedRunnable(this));
    }
}
