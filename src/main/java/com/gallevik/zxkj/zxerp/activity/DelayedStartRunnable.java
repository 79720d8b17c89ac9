/*
 * Sends message code 0 to the StartActivity handler one second after it runs; StartHandler acts on
 * code 0.
 */
package com.gallevik.zxkj.zxerp.activity;

class DelayedStartRunnable implements Runnable {
    final StartActivity activity;

    DelayedStartRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessageDelayed(0, 1000);
    }
}
