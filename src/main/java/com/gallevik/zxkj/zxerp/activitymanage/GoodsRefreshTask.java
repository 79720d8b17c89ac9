/*
 * Restarts the product list on pull-down. It clears goods and requests the value of
 * activity.pageSize. It then sets page to 1 so the next GoodsLoadMoreTask requests "2".
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class GoodsRefreshTask
        implements Runnable
{
    final GoodsRefreshListener listener;

    GoodsRefreshTask(GoodsRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.goods.clear();
        this.listener.activity.loadGoods("" + this.listener.activity.pageSize);
        this.listener.activity.page = 1;
    }
}
