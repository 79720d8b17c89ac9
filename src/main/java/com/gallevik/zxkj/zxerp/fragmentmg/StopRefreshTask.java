/*
 * Ends the return-form list's refresh indicator only. It sends no request and changes no counter.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

 class StopRefreshTask implements Runnable {
     final OrderReturnFormRefreshListener owner;

    StopRefreshTask(OrderReturnFormRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.listView.onRefreshComplete();
    }
}
