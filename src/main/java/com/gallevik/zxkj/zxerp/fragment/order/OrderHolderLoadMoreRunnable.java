/*
 * Runs a delayed pull-up for the wait-pay fragment. It advances that fragment's page counter
 * before requesting the page, so a failed fetch can be stepped back.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class OrderHolderLoadMoreRunnable implements Runnable {

    final WaitPayRefreshListener holder;

    OrderHolderLoadMoreRunnable(WaitPayRefreshListener h) {

        this.holder = h;
    }

    @Override
    public void run() {
        // 上拉加载更多
        holder.fragment.page++;
        holder.fragment.loadOrders(holder.fragment.page + "");
        holder.fragment.adapter.notifyDataSetChanged();
    }
}
