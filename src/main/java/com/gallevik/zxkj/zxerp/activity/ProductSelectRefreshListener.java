package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class ProductSelectRefreshListener implements PullToRefreshListener {
    final ProductSelectActivity activity;

    ProductSelectRefreshListener(ProductSelectActivity paramProductSelectActivity) {
        this.activity = paramProductSelectActivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase) {
        this.activity.productListView.postDelayed(new RefreshClearTask(this), 500L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase) {
        if (this.activity.totalPages < this.activity.gridPage) {
            this.activity.productListView.postDelayed(new LoadNextPageTask(this), 300L);
            return;
        }
        this.activity.productListView.postDelayed(new RefreshCompleteTask(this), 300L);
    }
}
