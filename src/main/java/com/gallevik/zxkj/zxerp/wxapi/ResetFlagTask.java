/*
 * Timer task that sets the activity's exitPending flag back to false when the timer fires.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
    final WXEntryActivity activity;

    ResetFlagTask(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
