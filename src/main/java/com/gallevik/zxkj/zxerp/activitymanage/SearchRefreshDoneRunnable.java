/*
 * Posted by the refresh listener when no more results remain; it only ends the refresh indicator
 * and sends no request.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class SearchRefreshDoneRunnable implements Runnable {

    final SearchRefreshListener owner;

    SearchRefreshDoneRunnable(SearchRefreshListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
