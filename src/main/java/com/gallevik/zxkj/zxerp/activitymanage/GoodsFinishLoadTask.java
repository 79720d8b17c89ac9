/*
 * Posted after a delay when a pull-up finds every product already loaded; it only ends goodsList's
 * refresh indicator.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class GoodsFinishLoadTask
        implements Runnable
{
    final GoodsRefreshListener listener;

    GoodsFinishLoadTask(GoodsRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.goodsList.onRefreshComplete();
    }
}
