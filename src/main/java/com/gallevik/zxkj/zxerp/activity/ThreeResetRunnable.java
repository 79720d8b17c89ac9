/*
 * Pull-down refresh task that clears messages and resets currentPage to 1 before requesting
 * firstPage, so the reply rebuilds the list instead of appending to it.
 */
package com.gallevik.zxkj.zxerp.activity;

/**
 * 下拉刷新的回调
 */
class ThreeResetRunnable implements Runnable {

    final ThreeRefreshListener listener;

    ThreeResetRunnable(ThreeRefreshListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.messages.clear();
        listener.activity.currentPage = 1;
        listener.activity.loadMessages(listener.activity.firstPage + "");
    }
}
