/*
 * Runs a pull-down refresh for WarehousingWaitFragment: items is emptied and page set to 1 before
 * loadData is called, so any read of page there already sees the first page.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

class WarehousingWaitPullDownTask implements Runnable {
    final WarehousingWaitRefreshListener warehousingWaitRefreshListener;

    WarehousingWaitPullDownTask(WarehousingWaitRefreshListener warehousingWaitRefreshListener) {
        this.warehousingWaitRefreshListener = warehousingWaitRefreshListener;
    }

    @Override
    public void run() {
        warehousingWaitRefreshListener.fragment.items.clear();
        warehousingWaitRefreshListener.fragment.page = 1;
        warehousingWaitRefreshListener.fragment.loadData();
    }
}
