/*
 * One step of polling for the WeChat payment status. It checks the status once and then posts the
 * activity's statusPoller again after 1500 ms. The polling repeats until the handler's pending
 * callbacks are removed.
 */
package com.gallevik.zxkj.zxerp.store.billing;

/**
 * 微信刷新
 */
class WeChatRefreshRunnable implements Runnable {
    final WeChatCollectionActivity activity;

    WeChatRefreshRunnable(WeChatCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pollPayStatus();
        activity.handler.postDelayed(activity.statusPoller, 1500);
    }
}
