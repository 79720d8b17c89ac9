/*
 * Moves the currentPage of the ThreeRefreshListener's activity forward by one and requests that
 * page as a string, so after page 2 it asks for "3".
 */
package com.gallevik.zxkj.zxerp.activity;

class PageIncrementTask implements Runnable {
    final ThreeRefreshListener listener;

    PageIncrementTask(ThreeRefreshListener threeRefreshListener) {
        this.listener = threeRefreshListener;
    }

    @Override
    public void run() {
        this.listener.activity.currentPage++;
        this.listener.activity.loadMessages("" + this.listener.activity.currentPage);
    }
}
