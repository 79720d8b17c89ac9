/*
 * Connects FragmentRefund's pull-to-refresh list to delayed tasks. Pulling down schedules a full
 * reload after 500 ms, and pulling up either loads the next page or just ends the animation after
 * 300 ms.
 */
package com.gallevik.zxkj.zxerp.fragment;

import com.gallevik.zxkj.zxerp.library.OnRefreshListener2;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;

class RefundRefreshListener implements OnRefreshListener2 {
    final FragmentRefund fragment;

    RefundRefreshListener(FragmentRefund fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.listView.postDelayed(new RefundRefreshTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Uses the counts RefundListCallback stored; with nothing left to load, the indicator is
        // simply closed.
        if (this.fragment.totalCount > this.fragment.currentCount) {
            this.fragment.listView.postDelayed(new RefundLoadMoreTask(this), 300);
        } else {
            this.fragment.listView.postDelayed(new RefundStopRefreshTask(this), 300);
        }
    }
}
