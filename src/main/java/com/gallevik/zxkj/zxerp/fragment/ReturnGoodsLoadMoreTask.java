/*
 * Posted by ReturnGoodsRefreshListener to fetch the next return-goods page. The page is
 * incremented before use, so from page 1 the request asks for "2", and the adapter is notified as
 * soon as the request is sent.
 */
package com.gallevik.zxkj.zxerp.fragment;

class ReturnGoodsLoadMoreTask implements Runnable {
    final ReturnGoodsRefreshListener listener;

    ReturnGoodsLoadMoreTask(ReturnGoodsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ReturnGoodsRefreshListener refreshListener = this.listener;
        FragmentReturnGoods fragment = refreshListener.fragment;
        int nextPage = fragment.page + 1;
        fragment.page = nextPage;
        refreshListener.fragment.requestData(nextPage + "");
        this.listener.fragment.adapter.notifyDataSetChanged();
    }
}
