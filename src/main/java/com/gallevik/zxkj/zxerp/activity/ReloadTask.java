/*
 * Restarts MessageListDetailTwoActivity's list from the beginning. It clears the shared messages
 * list, resets currentPage to 1 and requests firstPage, so the callback's append starts from an
 * empty list.
 */
package com.gallevik.zxkj.zxerp.activity;

class ReloadTask implements Runnable {
    final MessageRefreshListener listener;

    ReloadTask(MessageRefreshListener messageRefreshListener) {
        this.listener = messageRefreshListener;
    }

    @Override
    public void run() {
        this.listener.activity.messages.clear();
        this.listener.activity.currentPage = 1;
        this.listener.activity.loadMessages("" + this.listener.activity.firstPage);
    }
}
