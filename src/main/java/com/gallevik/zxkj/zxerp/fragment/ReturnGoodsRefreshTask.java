/*
 * Restarts the return-goods list: it clears the held items, requests page "1" and resets page to
 * 1, so the next load-more asks for 2.
 */
package com.gallevik.zxkj.zxerp.fragment;

class ReturnGoodsRefreshTask implements Runnable {
    final ReturnGoodsRefreshListener listener;

    ReturnGoodsRefreshTask(ReturnGoodsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.dataList.clear();
        this.listener.fragment.requestData("1");
        this.listener.fragment.page = 1;
    }
}
