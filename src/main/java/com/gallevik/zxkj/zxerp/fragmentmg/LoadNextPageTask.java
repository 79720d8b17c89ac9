/*
 * Pull-up task for the return-form list: it moves currentPage forward by one and requests that
 * page as a decimal string, and the reply is appended to the list.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

 class LoadNextPageTask implements Runnable {
     final OrderReturnFormRefreshListener owner;

    LoadNextPageTask(OrderReturnFormRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.currentPage += 1;
        owner.fragment.requestPage(owner.fragment.currentPage + "");
    }
}
