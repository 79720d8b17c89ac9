/*
 * Maps pulls on FragmentReturnGoods's list to delayed tasks. A pull-down schedules a reload from
 * the first page after 500 ms, and a pull-up schedules either the next page or a plain end of the
 * animation after 300 ms.
 */
package com.gallevik.zxkj.zxerp.fragment;

import com.gallevik.zxkj.zxerp.library.OnRefreshListener2;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;

class ReturnGoodsRefreshListener implements OnRefreshListener2 {
    final FragmentReturnGoods fragment;

    ReturnGoodsRefreshListener(FragmentReturnGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.fragment.listView.postDelayed(new ReturnGoodsRefreshTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // More is fetched only while the total the server reported exceeds the number of items
        // held.
        if (this.fragment.totalCount > this.fragment.currentCount) {
            this.fragment.listView.postDelayed(new ReturnGoodsLoadMoreTask(this), 300);
        } else {
            this.fragment.listView.postDelayed(new ReturnGoodsStopRefreshTask(this), 300);
        }
    }
}
