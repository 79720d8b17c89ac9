/*
 * Runs a pull-up load for WarehousingWaitFragment: page goes up by one before loadData runs, so
 * any read of page inside loadData sees the new number.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class WarehousingWaitNextPageTask implements Runnable {
    final WarehousingWaitRefreshListener warehousingWaitRefreshListener;

    WarehousingWaitNextPageTask(WarehousingWaitRefreshListener warehousingWaitRefreshListener) {
        this.warehousingWaitRefreshListener = warehousingWaitRefreshListener;
    }

    @Override
    public void run() {
        warehousingWaitRefreshListener.fragment.page = warehousingWaitRefreshListener.fragment.page + 1;
        warehousingWaitRefreshListener.fragment.loadData();
    }
}
