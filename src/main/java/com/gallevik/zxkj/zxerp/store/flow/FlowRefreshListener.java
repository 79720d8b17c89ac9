/*
 * Turns the list's pull gestures into page loads. A pull-down schedules a full reload after 500
 * ms. A pull-up schedules the next page after 300 ms only while totalCount exceeds currentCount;
 * otherwise it just ends the refresh animation.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class FlowRefreshListener implements PullToRefreshListener {

    final FlowActivity activity;

    FlowRefreshListener(FlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {//下拉刷新
        activity.listView.postDelayed(new PullDownReloadTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {//上拉加载
        if (activity.totalCount > activity.currentCount) {
            activity.listView.postDelayed(new PullUpLoadTask(this), 300);
        } else {
            activity.listView.postDelayed(new PullUpCompleteTask(this), 300);
        }
    }
}
