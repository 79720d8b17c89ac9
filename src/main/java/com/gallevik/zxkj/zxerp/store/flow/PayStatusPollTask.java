/*
 * One polling step: each run queries the payment status and then re-posts activity.pollTask on the
 * activity's handler 1500 ms later, so the loop continues until something removes that task.
 */
package com.gallevik.zxkj.zxerp.store.flow;

class PayStatusPollTask implements Runnable {

    final FlowAliPayCollectionActivity activity;

    PayStatusPollTask(FlowAliPayCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.queryPayStatus();
        activity.handler.postDelayed(activity.pollTask, 1500);
    }
}
