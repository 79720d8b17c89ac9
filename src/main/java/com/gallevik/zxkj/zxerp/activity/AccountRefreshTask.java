/*
 * Runnable that, when run, sets margins of 20 and 20 on the tab indicator of the account
 * activity's tab layout.
 */
package com.gallevik.zxkj.zxerp.activity;

class AccountRefreshTask implements Runnable {

    final AccountActivity activity;

    AccountRefreshTask(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setTabIndicatorMargins(activity.tabLayout, 20, 20);
    }
}
