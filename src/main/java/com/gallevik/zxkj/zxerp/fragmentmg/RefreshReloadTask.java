/*
 * Runs a pull-down refresh: it empties the item list and resets page to 1 before reloading, since
 * replies are appended.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

 class RefreshReloadTask implements Runnable {
     final WarehousingCompleteRefreshListener owner;

    RefreshReloadTask(WarehousingCompleteRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.items.clear();
        owner.fragment.page = 1;
        owner.fragment.loadData();
    }
}
