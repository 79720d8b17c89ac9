/*
 * One POS payment poll tick: it queries the pay status, then requeues activity.pollRunnable after
 * 1500 ms until a status callback removes it.
 */
package com.gallevik.zxkj.zxerp.store.flow;

class PosPollRunnable implements Runnable {

    final FlowPosCollectionActivity activity;

    PosPollRunnable(FlowPosCollectionActivity flowPosCollectionActivity) {
        activity=flowPosCollectionActivity;
    }

    @Override
    public void run() {
        activity.queryPayStatus();

        //循环继续
        activity.handler.postDelayed(activity.pollRunnable, 1500);
    }
}
