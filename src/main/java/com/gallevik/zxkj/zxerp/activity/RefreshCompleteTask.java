package com.gallevik.zxkj.zxerp.activity;

class RefreshCompleteTask implements Runnable {
    final ProductSelectRefreshListener listener;

    RefreshCompleteTask(ProductSelectRefreshListener paramProductSelectRefreshListener) {
        this.listener = paramProductSelectRefreshListener;
    }

    @Override
    public void run() {
        this.listener.activity.productListView.onRefreshComplete();
    }
}
