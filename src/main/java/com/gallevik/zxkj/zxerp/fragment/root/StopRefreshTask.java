/*
 * Ends the grid's pull-up animation when CommodityRefreshListener finds every item already loaded.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

class StopRefreshTask implements Runnable {
    final  CommodityRefreshListener listener;

    StopRefreshTask(CommodityRefreshListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.gridView.onRefreshComplete();
    }
}
