/*
 * Posted when a pull-up finds no further page to load; it only ends the list's refreshing state.
 */
package com.gallevik.zxkj.zxerp.store.member;

class AllRechargeRecordeFinishRefreshTask implements Runnable {
    final AllRechargeRecordeRefreshListener holder;

    AllRechargeRecordeFinishRefreshTask(AllRechargeRecordeRefreshListener refreshListener) {
        this.holder = refreshListener;
    }

    @Override
    public void run() {
        holder.activity.lvRechargeRecorde.onRefreshComplete();
    }
}
