/*
 * Loads the next page for a pull-up gesture.
 */
package com.gallevik.zxkj.zxerp.commodity;

class LoadMoreRunnable implements Runnable {

    final PullRefreshListener owner;

    LoadMoreRunnable(PullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The page number is raised before the request, so after a reload the first load-more asks
        // for page 2.
        owner.owner.fragment.pageIndex += 1;
        owner.owner.fragment.loadData(owner.owner.fragment.listType, owner.owner.fragment.pageIndex + "");
    }
}
