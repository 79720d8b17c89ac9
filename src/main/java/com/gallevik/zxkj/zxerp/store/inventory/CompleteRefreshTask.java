/*
 * Posted by InventoryRefreshListener when no rows remain to load, it only ends the list's
 * refreshing state.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

class CompleteRefreshTask implements Runnable {
    final InventoryRefreshListener listener;

    CompleteRefreshTask(InventoryRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
