/*
 * Routes the list's pull gestures to delayed runnables: pull-down reloads after 500 ms, and
 * pull-up either loads more or just stops the animation after 300 ms.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class VipRefreshListener implements PullToRefreshListener {
    final AllVipActivity activity;

    VipRefreshListener(AllVipActivity allVipActivity) {
        this.activity = allVipActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        this.activity.pullListView.postDelayed(new RefreshRunnable(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // maxPage is the loaded row count here, so 20 loaded of 45 loads more, while 45 of 45 only
        // finishes the animation.
        if (this.activity.maxPage < this.activity.totalCount) {
            this.activity.pullListView.postDelayed(new LoadMoreRunnable(this), 300);
        } else {
            this.activity.pullListView.postDelayed(new FinishLoadRunnable(this), 300);
        }
    }
}
