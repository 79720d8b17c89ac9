/*
 * Ends the pull animation on the search order list when a pull-up finds nothing more to load.
 */
package com.gallevik.zxkj.zxerp.activity;

class StopRefreshRunnable2 implements Runnable {
    final SearchRefreshListener parent;

    StopRefreshRunnable2(SearchRefreshListener parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.orderList.onRefreshComplete();
    }
}
