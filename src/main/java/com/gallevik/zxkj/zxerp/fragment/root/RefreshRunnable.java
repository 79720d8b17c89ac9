package com.gallevik.zxkj.zxerp.fragment.root;

/**
 * Ends the refresh state of the My fragment's scroll view.
 */
class RefreshRunnable implements Runnable {
    final FragmentMy fragment;

    RefreshRunnable(FragmentMy fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Both the refresh and the load-more states are stopped, whichever one started the
        // request.
        fragment.scrollView.stopRefresh();
        fragment.scrollView.stopLoadMore();
    }
}
