/*
 * Answers the grid's two pull gestures by posting delayed work on the grid. On pull-down, it posts
 * a full reload after 500 ms. On pull-up, after 300 ms, it either fetches the next page or just
 * closes the indicator.
 */
package com.gallevik.zxkj.zxerp.commodity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class PullRefreshListener implements PullToRefreshListener {

    final CommodityListController owner;

    PullRefreshListener(CommodityListController owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {// 下拉刷新逻辑
        // 延时500毫秒后执行
        owner.gridView.postDelayed(new ReloadRunnable(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {// 上拉加载更多逻辑
        // While currentCount is below totalCount, a further page exists; otherwise the spinner is
        // just closed.
        if (owner.fragment.currentCount < owner.fragment.totalCount) {
            owner.gridView.postDelayed(new LoadMoreRunnable(this), 300);
        } else {
            owner.gridView.postDelayed(new NoMoreRunnable(this), 300);
        }
    }
}
