/*
 * Runs the delayed pull-down. It empties records and resets pageStart to 1 before requesting
 * currentPage, so the list callback refills the list instead of appending to old rows.
 */
package com.gallevik.zxkj.zxerp.store.member;

class AllRechargeRecordeReloadTask implements Runnable {
    final AllRechargeRecordeRefreshListener holder;

    AllRechargeRecordeReloadTask(AllRechargeRecordeRefreshListener refreshListener) {
        this.holder = refreshListener;
    }

    @Override
    public void run() {
        holder.activity.records.clear();
        holder.activity.pageStart = 1;
        holder.activity.loadDatas(holder.activity.currentPage + "");
    }
}
