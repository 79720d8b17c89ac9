/*
 * Reloads the list from its start page on pull-down, after first emptying the pager's shared item
 * list.
 */
package com.gallevik.zxkj.zxerp.commodity;

class ReloadRunnable implements Runnable {

    final PullRefreshListener owner;

    ReloadRunnable(PullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 清除原有数据
        owner.owner.fragment.commodityList.clear();
        owner.owner.fragment.loadData(owner.owner.fragment.listType, owner.owner.fragment.startPage + "");
        // Reset after the request is issued; LoadMoreRunnable increments before loading, so the
        // next pull-up goes 1 → 2.
        owner.owner.fragment.pageIndex = 1;
    }
}
