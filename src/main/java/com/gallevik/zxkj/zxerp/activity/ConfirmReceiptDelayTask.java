/*
 * Background task that waits 500 ms and then posts status 320 on the default EventBus. If it is
 * interrupted during the wait, it prints the trace and posts nothing.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import de.greenrobot.event.EventBus;

class ConfirmReceiptDelayTask implements Runnable {
    final ConfirmReceiptCallback callback;

    ConfirmReceiptDelayTask(ConfirmReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // short pause before notifying subscribers to refresh
            Thread.sleep(500);
            EventBus.getDefault().post(new ResultStatus(320));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
