/*
 * Timer task that clears the exitPending flag of MainActivity when it fires, so that a later check
 * sees no exit pending.
 */
package com.gallevik.zxkj.zxerp.activity;

import java.util.TimerTask;

class MainResetFlagTask extends TimerTask {

    final MainActivity activity;

    MainResetFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
