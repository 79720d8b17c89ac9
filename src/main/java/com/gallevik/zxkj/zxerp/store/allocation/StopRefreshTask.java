/*
 * Ends the pull-to-refresh gesture on the allocation list without loading anything. It is posted
 * when every row is already loaded.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

class StopRefreshTask implements Runnable {
    final RefreshListener listener;
    StopRefreshTask(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 结束刷新状态
        listener.activity.listView.onRefreshComplete();
    }
}
