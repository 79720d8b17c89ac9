/*
 * Runs on a worker thread: after a 2000 ms pause it posts a ResultStatus with the value 220 on the
 * default EventBus and finishes the sending screen; an interrupted sleep skips both steps.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;

class SendFinishRunnable implements Runnable {
    final SendCallback callback;

    SendFinishRunnable(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            //发送消息
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(220));
            callback.activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
