/*
 * Answers pull gestures on the wait-send list by posting delayed work to the list view. A
 * pull-down schedules a reload after 500 ms; a pull-up schedules either the next page or just the
 * end of the spinner after 300 ms.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

/**
 * @Description: PullToRefreshListener监听实现类
 *
 */
class WaitSendRefreshListener implements PullToRefreshListener {

    final FragmentWaitSend fragment;

    WaitSendRefreshListener(FragmentWaitSend f) {

        this.fragment = f;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // 下拉刷新
        fragment.listView.postDelayed(new WaitSendReloadRunnable(this), 500);
    }

    /**
     * A next page is fetched only while totalCount exceeds loadedCount. For example, 20 of 25
     * loads page 3, while 25 of 25 only stops the spinner.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // 上拉加载更多
        if (fragment.totalCount > fragment.loadedCount) {
            fragment.listView.postDelayed(new WaitSendLoadMoreRunnable(this), 300);
        } else {
            fragment.listView.postDelayed(new WaitSendStopRefreshRunnable(this), 300);
        }
    }
}
