/*
 * Restarts the search from the first page by dropping all loaded items and setting page back to 1.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class SearchReloadRunnable implements Runnable {

    final SearchRefreshListener owner;

    SearchReloadRunnable(SearchRefreshListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.items.clear();
        owner.activity.loadProducts("");
        owner.activity.page = 1;
    }
}
