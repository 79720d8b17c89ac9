/*
 * Runs the delayed pull-up: advances pageStart by one and requests that page. The list callback
 * then appends its records to those already shown.
 */
package com.gallevik.zxkj.zxerp.store.member;

class AllRechargeRecordeLoadMoreTask implements Runnable {
    final AllRechargeRecordeRefreshListener holder;

    AllRechargeRecordeLoadMoreTask(AllRechargeRecordeRefreshListener refreshListener) {
        this.holder = refreshListener;
    }

    @Override
    public void run() {
        holder.activity.pageStart++;
        holder.activity.loadDatas(holder.activity.pageStart + "");
    }
}
