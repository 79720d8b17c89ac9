/*
 * Reloads goods from scratch: it clears the list, calls loadGoods with an empty string rather than
 * a page number, and resets page to 1 for later pull-ups.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class SearchGoodsRefreshTask implements Runnable {

    final SearchGoodsRefreshListener owner;

    SearchGoodsRefreshTask(SearchGoodsRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.goods.clear();
        owner.activity.loadGoods("");
        owner.activity.page = 1;
    }

}
