/*
 * Posted on pull-up by CommodityRefreshListener: advances initialPage by one, say from 1 to 2, and
 * requests that page; CommodityListCallback.onError steps it back if the request fails.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

class LoadNextPageTask implements Runnable {
    final  CommodityRefreshListener listener;

    LoadNextPageTask(CommodityRefreshListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.initialPage = listener.fragment.initialPage + 1;
        listener.fragment.loadProducts(""+listener.fragment.initialPage);
    }
}
