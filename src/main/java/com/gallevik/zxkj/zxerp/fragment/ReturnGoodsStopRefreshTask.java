package com.gallevik.zxkj.zxerp.fragment;

class ReturnGoodsStopRefreshTask implements Runnable {
    final ReturnGoodsRefreshListener listener;

    ReturnGoodsStopRefreshTask(ReturnGoodsRefreshListener returngoodsrefreshlistener) {
        this.listener = returngoodsrefreshlistener;
    }

    @Override
    public void run() {
        this.listener.fragment.listView.onRefreshComplete();
    }
}
