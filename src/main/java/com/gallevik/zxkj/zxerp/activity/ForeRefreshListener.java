/*
 * Routes pull gestures on the fore list to delayed tasks. Pull-down posts a reset after 500 ms,
 * and pull-up loads the next page or ends the spinner after 300 ms.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

/**
 * 上拉下拉的消息监听回调
 */
class ForeRefreshListener implements PullToRefreshListener {

    final MessageListDetailForeActivity activity;

    ForeRefreshListener(MessageListDetailForeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new ForeResetRunnable(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // totalPages holds the number of items loaded, so more is fetched only while it is below
        // the server's total.
        if (activity.totalPages < activity.totalCount) {
            activity.listView.postDelayed(new ForeLoadMoreRunnable(this), 300);
        } else {
            activity.listView.postDelayed(new ForeCompleteRunnable(this), 300);
        }
    }
}
