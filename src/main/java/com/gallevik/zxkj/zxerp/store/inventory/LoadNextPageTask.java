/*
 * Requests the next page of the stock-check list, raising lastPage before the call, so a lastPage
 * of 1 requests "2".
 */
package com.gallevik.zxkj.zxerp.store.inventory;

class LoadNextPageTask implements Runnable {
    final InventoryRefreshListener listener;

    LoadNextPageTask(InventoryRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.lastPage += 1;
        listener.activity.loadPage(listener.activity.lastPage + "");
    }
}
