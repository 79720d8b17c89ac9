/*
 * Loads the next page of results: page 1 becomes 2 and "2" is requested. If the request fails,
 * onError in the search callback undoes the step.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class SearchLoadMoreRunnable implements Runnable {
    final SearchRefreshListener owner;

    SearchLoadMoreRunnable(SearchRefreshListener owner) {
        this.owner = owner;
    }

    public void run() {

        owner.activity.page = 1 + owner.activity.page;
        owner.activity.loadProducts("" + owner.activity.page);
        owner.activity.adapter.notifyDataSetChanged();
    }
}
