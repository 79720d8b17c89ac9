/*
 * One polling step for PosCollectionActivity: it queries the payment status, then schedules
 * pollRunnable again on the activity's handler 1500 ms later. This repeats until the runnable is
 * removed from the handler.
 */
package com.gallevik.zxkj.zxerp.store.billing;

class PosCollectionPollRunnable implements Runnable {

    final PosCollectionActivity activity;

    PosCollectionPollRunnable(PosCollectionActivity posCollectionActivity) {
        this.activity = posCollectionActivity;
    }

    @Override
    public void run() {
        activity.pollPayStatus();
        activity.handler.postDelayed(activity.pollRunnable, 1500);
    }
}
