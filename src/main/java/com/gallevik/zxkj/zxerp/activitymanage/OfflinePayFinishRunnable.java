/*
 * Runs on a background thread after a successful offline payment: it waits 500 ms, posts a
 * ResultStatus with code 220 on the default EventBus, then finishes the activity held by the
 * parent callback.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;

class OfflinePayFinishRunnable implements Runnable {
    final OfflinePayCallback parent;

    OfflinePayFinishRunnable(OfflinePayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(500);
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(220));
            parent.activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
