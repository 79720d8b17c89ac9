/*
 * Turns pull gestures on the goods list into delayed tasks: pull-down posts a full reload after
 * 500 ms, and pull-up posts either a next-page load or a plain refresh stop after 300 ms.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class SearchGoodsRefreshListener implements PullToRefreshListener {

    final CustomerSearchGoodsActivity activity;

    SearchGoodsRefreshListener(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new SearchGoodsRefreshTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // offset is the server count and totalCount the held rows; 30 > 20 loads more, while 20 >
        // 20 is false and only stops the refresh.
        if (activity.offset > activity.totalCount) {
            activity.listView.postDelayed(new SearchGoodsLoadMoreTask(this), 300);
        } else {
            activity.listView.postDelayed(new SearchGoodsFinishRefreshTask(this), 300);
        }
    }

}
