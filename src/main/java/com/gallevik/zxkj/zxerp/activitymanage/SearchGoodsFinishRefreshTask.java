/*
 * Posted when pull-up finds no more goods to load; it only ends the list's refresh animation and
 * sends no request.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class SearchGoodsFinishRefreshTask implements Runnable {

    final SearchGoodsRefreshListener owner;

    SearchGoodsFinishRefreshTask(SearchGoodsRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }

}
