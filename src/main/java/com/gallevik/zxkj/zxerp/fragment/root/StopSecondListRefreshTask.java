/*
 * Ends the list view's pull-up animation when SecondListRefreshListener finds every item already
 * loaded, without requesting anything.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

class StopSecondListRefreshTask implements Runnable {
    final  SecondListRefreshListener listener;

    StopSecondListRefreshTask(SecondListRefreshListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.listView.onRefreshComplete();
    }
}
