/*
 * Runnable that resets the fragment to page 1 and requests that page again.
 */
package com.gallevik.zxkj.zxerp.fragment;

/**
 * 清空后重新加载第一页
 */
class AccountReloadTask implements Runnable {
    final AccountRefreshListener listener;

    AccountReloadTask(AccountRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The list is cleared first because each response is appended, so the fresh page does not
        // land after the old rows.
        listener.fragment.dataList.clear();
        listener.fragment.page = 1;
        listener.fragment.loadRecords("1");
    }
}
