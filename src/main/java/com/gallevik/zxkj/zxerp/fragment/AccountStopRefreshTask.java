/*
 * Runnable that ends the list's refreshing state without sending a request; it is used when every
 * record is already loaded.
 */
package com.gallevik.zxkj.zxerp.fragment;

/**
 * 没有更多记录时收起上拉
 */
class AccountStopRefreshTask implements Runnable {
    final AccountRefreshListener listener;

    AccountStopRefreshTask(AccountRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.listView.onRefreshComplete();
    }
}
