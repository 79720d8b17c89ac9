/*
 * Posted by the pull listener when no page is left to load; it only ends the list's refresh
 * spinner.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

class RefreshCompleteTask implements Runnable {
    final GoodsRefreshListener listener;

    RefreshCompleteTask(GoodsRefreshListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.fragment.refreshListView.onRefreshComplete();
    }
}
