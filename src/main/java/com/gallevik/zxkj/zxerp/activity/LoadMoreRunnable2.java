/*
 * Runs after a pull-up: it advances currentPage and asks the activity to load that page with the
 * current keyword.
 */
package com.gallevik.zxkj.zxerp.activity;

class LoadMoreRunnable2 implements Runnable {
    final SearchRefreshListener parent;

    LoadMoreRunnable2(SearchRefreshListener parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        // The page is advanced before the request is made.
        parent.activity.currentPage += 1;
        parent.activity.loadOrders("" + parent.activity.currentPage, parent.activity.keyword);
        parent.activity.orderAdapter.notifyDataSetChanged();
    }
}
