/*
 * Reloads the allocation list from scratch. It empties allocationList and sets currentPage back to
 * 1 before calling loadAllocations with pageNumber. Clearing first stops the appending list
 * callback from duplicating rows.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

class ResetPageTask implements Runnable {
    final RefreshListener listener;

    ResetPageTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.allocationList.clear();
        listener.activity.currentPage = 1;// 将当前页重置为1
        listener.activity.loadAllocations("" + listener.activity.pageNumber);
    }
}
