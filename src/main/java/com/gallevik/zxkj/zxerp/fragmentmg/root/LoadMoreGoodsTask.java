/*
 * Increments the fragment's page counter before requesting that page, so the first pull-up after a
 * reset asks for page 2. The response callback appends those goods to the ones already loaded.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

class LoadMoreGoodsTask implements Runnable {
    final GoodsRefreshListener listener;

    LoadMoreGoodsTask(GoodsRefreshListener listener) {
        this.listener = listener;
    }

    public void run() {
        ++this.listener.fragment.pageCount;
        this.listener.fragment.loadGoods("" + this.listener.fragment.pageCount);
    }
}
