/*
 * Only closes the bottom loading indicator when no further page exists, without requesting any
 * data.
 */
package com.gallevik.zxkj.zxerp.commodity;

class NoMoreRunnable implements Runnable {

    final PullRefreshListener owner;

    NoMoreRunnable(PullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.gridView.onRefreshComplete();
    }
}
