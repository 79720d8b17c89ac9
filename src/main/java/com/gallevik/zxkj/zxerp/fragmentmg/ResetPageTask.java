/*
 * Refresh task: it clears the list and requests initialPage. currentPage is reset after that call,
 * which reads only initialPage, so the next pull-up asks for page 2.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

 class ResetPageTask implements Runnable {
     final OrderReturnFormRefreshListener owner;

    ResetPageTask(OrderReturnFormRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.items.clear();
        owner.fragment.requestPage(owner.fragment.initialPage + "");
        owner.fragment.currentPage = 1;
    }
}
