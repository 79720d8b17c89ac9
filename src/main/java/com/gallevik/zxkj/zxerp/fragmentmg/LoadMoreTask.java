/*
 * Pull-up task for the completed-warehousing list: it moves page forward by one, then calls
 * loadData, which reads page and appends the reply.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

 class LoadMoreTask implements Runnable {
     final WarehousingCompleteRefreshListener owner;

    LoadMoreTask(WarehousingCompleteRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.page += 1;
        owner.fragment.loadData();
    }
}
