/*
 * Posted by RefundRefreshListener to fetch the next refund page. The page is advanced first, so a
 * page of 2 requests "3" with the fragment's current type, and the adapter is notified straight
 * after the request is sent.
 */
package com.gallevik.zxkj.zxerp.fragment;

class RefundLoadMoreTask implements Runnable {
    final RefundRefreshListener listener;

    RefundLoadMoreTask(RefundRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        RefundRefreshListener refreshListener = this.listener;
        FragmentRefund fragment = refreshListener.fragment;
        int nextPage = fragment.page + 1;
        fragment.page = nextPage;
        refreshListener.fragment.requestData(this.listener.fragment.type, nextPage + "");
        this.listener.fragment.adapter.notifyDataSetChanged();
    }
}
