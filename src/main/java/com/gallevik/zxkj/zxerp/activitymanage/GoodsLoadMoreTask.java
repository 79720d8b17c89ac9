/*
 * Loads the next product page on pull-up. Here activity.page is the counter, unlike the customer
 * and address tasks, which use pageSize. It is increased first, so page 1 requests "2".
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class GoodsLoadMoreTask
        implements Runnable
{
    final GoodsRefreshListener listener;

    GoodsLoadMoreTask(GoodsRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        SelectGoodsActivity activity = this.listener.activity;

        activity.page = (1 + activity.page);
        this.listener.activity.loadGoods("" + this.listener.activity.page);
    }
}
