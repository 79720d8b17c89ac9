/*
 * One polling step for payment status: it queries once, then reposts the activity's poll runnable
 * 1.5 seconds later on the activity's handler, repeating until that runnable is removed.
 */
package com.gallevik.zxkj.zxerp.store.flow;

class PayPollRunnable implements Runnable {
    private final FlowWeChatCollectionActivity activity;

    PayPollRunnable(FlowWeChatCollectionActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.queryPayStatus();
        activity.handler.postDelayed(activity.pollRunnable, 1500l);
    }
}// PayPollRunnable
