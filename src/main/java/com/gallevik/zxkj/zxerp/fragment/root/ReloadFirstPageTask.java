/*
 * Posted after a pull-down on the grid: empties the product list, requests currentPage and sets
 * initialPage back to 1, so the next pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

class ReloadFirstPageTask implements Runnable {
    final CommodityRefreshListener listener;

    ReloadFirstPageTask(CommodityRefreshListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.commodities.clear();
        listener.fragment.loadProducts("" + listener.fragment.currentPage);
        listener.fragment.initialPage = 1;
    }
}
