/*
 * Ends the refresh animation on the list of the ThreeRefreshListener's activity without issuing
 * any request.
 */
package com.gallevik.zxkj.zxerp.activity;

class StopRefreshTask implements Runnable {
    final ThreeRefreshListener listener;

    StopRefreshTask(ThreeRefreshListener threeRefreshListener) {
        this.listener = threeRefreshListener;
    }

    @Override
    public void run() {
        this.listener.activity.listView.onRefreshComplete();
    }
}
