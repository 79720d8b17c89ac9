/*
 * Runs the delayed pull-down for the wait-pay fragment. It clears its list, notifies any adapter,
 * requests page 1 and resets the counter to 1.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

class OrderHolderReloadRunnable implements Runnable {

    final WaitPayRefreshListener holder;

    OrderHolderReloadRunnable(WaitPayRefreshListener h) {

        this.holder = h;
    }

    @Override
    public void run() {

        // 下拉刷新
        holder.fragment.orders.clear();
        if (holder.fragment.adapter != null) {
            holder.fragment.adapter.notifyDataSetChanged();
        }
        holder.fragment.loadOrders("1");
        holder.fragment.page = 1;
    }
}
