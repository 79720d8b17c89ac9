/*
 * Ends the pull-up refresh animation on MessageListDetailTwoActivity's list without loading
 * anything. MessageRefreshListener posts it when every item is already loaded.
 */
package com.gallevik.zxkj.zxerp.activity;

class StopLoadingTask implements Runnable {
    final MessageRefreshListener listener;

    StopLoadingTask(MessageRefreshListener messageRefreshListener) {
        this.listener = messageRefreshListener;
    }

    @Override
    public void run() {
        this.listener.activity.listView.onRefreshComplete();
    }
}
