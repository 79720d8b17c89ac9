/*
 * Used when every order is already loaded, it only ends the pull-up animation and sends no
 * request.
 */
package com.gallevik.zxkj.zxerp.store.flow;

class PullUpCompleteTask implements Runnable {

    final FlowRefreshListener listener;

    PullUpCompleteTask(FlowRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
