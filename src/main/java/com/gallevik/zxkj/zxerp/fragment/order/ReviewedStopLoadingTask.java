/*
 * Ends the pull-up animation without a request; it is posted when every row the server counts is
 * already loaded.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class ReviewedStopLoadingTask implements Runnable {

    final ReviewedRefreshListener listener;

    ReviewedStopLoadingTask(ReviewedRefreshListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.fragment.listView.onRefreshComplete();
    }
}
