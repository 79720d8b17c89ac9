/*
 * Runs on its own thread: waits 500 ms, then posts a ResultStatus with code 220 on the default
 * EventBus. If the sleep is interrupted, the event is not posted and the stack trace is printed.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import de.greenrobot.event.EventBus;

class OrderDetailDelayedRefreshTask implements Runnable {
    final OrderDetailDelayedRefreshCallback callback;

    OrderDetailDelayedRefreshTask(OrderDetailDelayedRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // short pause before broadcasting the refresh event
            Thread.sleep(500);
            EventBus.getDefault().post(new ResultStatus(220));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
