/*
 * Background task that sleeps 500 ms, posts a ResultStatus with code 220 on the default EventBus
 * and then finishes the audit activity; an interrupted sleep skips both steps.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;

import de.greenrobot.event.EventBus;

class OutBoundAuditFinishTask implements Runnable {
    final OutBoundAuditFinishCallback callback;

    OutBoundAuditFinishTask(OutBoundAuditFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
            EventBus.getDefault().post(new ResultStatus(220));
            callback.activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
