/*
 * Pull-to-refresh listener for MessageListDetailTwoActivity that posts its work to the list view
 * instead of running it at once. Pull-down posts ReloadTask after 500 ms. Pull-up posts
 * NextPageTask or StopLoadingTask after 300 ms.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class MessageRefreshListener implements PullToRefreshListener {
    final MessageListDetailTwoActivity activity;

    MessageRefreshListener(MessageListDetailTwoActivity messageListDetailTwoActivity) {
        this.activity = messageListDetailTwoActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        this.activity.listView.postDelayed(new ReloadTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // totalPages holds the loaded item count set by MerchantMessageCallback. For example, 10
        // of 25 loaded fetches the next page, while 25 of 25 only ends the refresh animation.
        if (this.activity.totalPages < this.activity.totalCount) {
            this.activity.listView.postDelayed(new NextPageTask(this), 300);
        } else {
            this.activity.listView.postDelayed(new StopLoadingTask(this), 300);
        }
    }
}
