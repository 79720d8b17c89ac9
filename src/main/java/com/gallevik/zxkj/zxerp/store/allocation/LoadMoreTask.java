/*
 * Loads the next page of allocations. It adds one to the activity's currentPage and passes the new
 * value, as a string, to loadAllocations. RefreshListener posts it only while fewer rows are
 * loaded than the server's total.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

class LoadMoreTask implements Runnable {
    final RefreshListener listener;

    LoadMoreTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.currentPage = listener.activity.currentPage + 1;// 将当前页+1
        listener.activity.loadAllocations("" + listener.activity.currentPage);
    }
}
