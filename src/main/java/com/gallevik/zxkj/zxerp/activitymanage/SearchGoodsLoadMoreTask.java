/*
 * Loads the next goods page. page is raised before loadGoods receives it, so after a refresh sets
 * page to 1, the first pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class SearchGoodsLoadMoreTask implements Runnable {

    final SearchGoodsRefreshListener owner;

    SearchGoodsLoadMoreTask(SearchGoodsRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.page += 1;
        owner.activity.loadGoods("" + owner.activity.page);
        owner.activity.adapter.notifyDataSetChanged();
    }

}
