/*
 * Ends the refresh indicator of WarehousingWaitFragment's list without loading, for a pull-up that
 * finds loadedCount at or above totalCount.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class WarehousingWaitStopRefreshTask implements Runnable {
    final WarehousingWaitRefreshListener warehousingWaitRefreshListener;

    WarehousingWaitStopRefreshTask(WarehousingWaitRefreshListener warehousingWaitRefreshListener) {
        this.warehousingWaitRefreshListener = warehousingWaitRefreshListener;
    }

    @Override
    public void run() {
        warehousingWaitRefreshListener.fragment.listView.onRefreshComplete();
    }
}
