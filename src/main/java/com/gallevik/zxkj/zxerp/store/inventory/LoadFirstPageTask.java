/*
 * Reloads the stock-check list: it empties the rows, resets lastPage to 1 so the next pull-up asks
 * for page 2, and requests currentPage.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

class LoadFirstPageTask implements Runnable {
    final InventoryRefreshListener listener;

    LoadFirstPageTask(InventoryRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.inventoryItems.clear();
        listener.activity.lastPage = 1;
        listener.activity.loadPage(listener.activity.currentPage + "");
    }
}
