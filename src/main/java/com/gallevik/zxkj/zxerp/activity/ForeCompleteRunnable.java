/*
 * Delayed task that ForeRefreshListener posts when every item is already loaded; it only ends the
 * list's refresh spinner.
 */
package com.gallevik.zxkj.zxerp.activity;

/**
 * 加载完成的接口回调
 */
class ForeCompleteRunnable implements Runnable {

    final ForeRefreshListener listener;

    ForeCompleteRunnable(ForeRefreshListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
