/*
 * Background task that waits 500 ms and then posts status 220 on the default EventBus. If it is
 * interrupted during the wait, it prints the stack trace and posts nothing.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import de.greenrobot.event.EventBus;

class ConfirmReceiptRefreshTask implements Runnable {
    final ConfirmReceiptRefreshCallback callback;

    ConfirmReceiptRefreshTask(ConfirmReceiptRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // short pause before notifying subscribers to refresh
            Thread.sleep(500);
            EventBus.getDefault().post(new ResultStatus(220));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
