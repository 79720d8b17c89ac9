/*
 * Moves MessageListDetailTwoActivity's currentPage forward by one and requests that page as a
 * string, so after page 1 it asks for "2". MessageRefreshListener posts it on pull-up.
 */
package com.gallevik.zxkj.zxerp.activity;

class NextPageTask implements Runnable {
    final MessageRefreshListener listener;

    NextPageTask(MessageRefreshListener messageRefreshListener) {
        this.listener = messageRefreshListener;
    }

    @Override
    public void run() {
        this.listener.activity.currentPage++;
        this.listener.activity.loadMessages("" + this.listener.activity.currentPage);
    }
}
