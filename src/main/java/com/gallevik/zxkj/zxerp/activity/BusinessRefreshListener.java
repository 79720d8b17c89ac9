/*
 * Routes pull gestures on the business list to delayed tasks. Pull-down posts a reset after 500
 * ms, and pull-up either loads the next page or just ends the spinner after 300 ms.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

/**
 * 上拉下拉的消息监听回调
 */
class BusinessRefreshListener implements PullToRefreshListener {

    final MessageListDetailOneActivity activity;

    BusinessRefreshListener(MessageListDetailOneActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new BusinessResetRunnable(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // totalPages holds the number of items loaded, so pull-up loads more only while that
        // number is below the server's total.
        if (activity.totalPages < activity.totalCount) {
            activity.listView.postDelayed(new BusinessLoadMoreRunnable(this), 300);
        } else {
            activity.listView.postDelayed(new BusinessCompleteRunnable(this), 300);
        }
    }
}
