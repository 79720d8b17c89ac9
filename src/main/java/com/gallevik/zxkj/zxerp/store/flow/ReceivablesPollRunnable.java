/*
 * One receivables poll tick: it asks the activity for the pay status, then requeues
 * activity.pollRunnable 1500 ms later, repeating until PayStatusCallback removes it.
 */
package com.gallevik.zxkj.zxerp.store.flow;

class ReceivablesPollRunnable implements Runnable {

    final FlowReceivablesActivity activity;

    ReceivablesPollRunnable(FlowReceivablesActivity flowReceivablesActivity) {
        activity=flowReceivablesActivity;
    }

    @Override
    public void run() {
        activity.queryPayStatus();

        //循环继续
        activity.handler.postDelayed(activity.pollRunnable, 1500);
    }
}
