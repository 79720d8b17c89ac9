/*
 * Routes pull gestures on MessageListDetailThreeActivity's list. Pull-down posts
 * ThreeResetRunnable after 500 ms, and pull-up posts PageIncrementTask or StopRefreshTask after
 * 300 ms.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

/**
 * 上拉下拉的回调
 */
class ThreeRefreshListener implements PullToRefreshListener {

    final MessageListDetailThreeActivity activity;

    ThreeRefreshListener(MessageListDetailThreeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new ThreeResetRunnable(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // totalPages is compared with totalCount, so PageIncrementTask is posted only while the
        // held count is below the total.
        if (activity.totalPages < activity.totalCount) {
            activity.listView.postDelayed(new PageIncrementTask(this), 300);
        } else {
            activity.listView.postDelayed(new StopRefreshTask(this), 300);
        }
    }
}
