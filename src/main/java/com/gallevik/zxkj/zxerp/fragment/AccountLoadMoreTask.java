/*
 * Runnable, posted after a pull-up, that advances the fragment's shared page counter and requests
 * that page.
 */
package com.gallevik.zxkj.zxerp.fragment;

/**
 * 加载下一页
 */
class AccountLoadMoreTask implements Runnable {
    final AccountRefreshListener listener;

    AccountLoadMoreTask(AccountRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FragmentAccount fragment = listener.fragment;
        // The counter is advanced before the request, so a fragment on page 2 asks for "3".
        fragment.page = fragment.page + 1;
        fragment.loadRecords(fragment.page + "");
    }
}
