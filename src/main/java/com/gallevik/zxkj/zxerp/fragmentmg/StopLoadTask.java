/*
 * Ends the pull-up indicator without sending a request, once every counted item is already loaded.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

 class StopLoadTask implements Runnable {
     final WarehousingCompleteRefreshListener owner;

    StopLoadTask(WarehousingCompleteRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.fragment.listView.onRefreshComplete();
    }
}
