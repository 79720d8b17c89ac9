/*
 * Reloads after a pull-down. It empties the loaded goods, requests the fragment's pageNumber page,
 * then resets the page counter to 1 so the next pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

class ReloadGoodsTask implements Runnable {
    final GoodsRefreshListener listener;

    ReloadGoodsTask(GoodsRefreshListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.fragment.goodsList.clear();
        this.listener.fragment.loadGoods("" + this.listener.fragment.pageNumber);
        this.listener.fragment.pageCount = 1;
    }
}
