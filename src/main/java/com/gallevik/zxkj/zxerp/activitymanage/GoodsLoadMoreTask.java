package com.gallevik.zxkj.zxerp.activitymanage;

/**
 * Load-more: advances page by one and requests that page.
 */
class GoodsLoadMoreTask
        implements Runnable
{
    final GoodsRefreshListener listener;

    GoodsLoadMoreTask(GoodsRefreshListener paramGoodsRefreshListener)
    {
        this.listener = paramGoodsRefreshListener;
    }

    @Override
    public void run()
    {
        SelectGoodsActivity localSelectGoodsActivity = this.listener.activity;

        // The increment comes first. For example, page 1 leads to a request for "2".
        localSelectGoodsActivity.page = (1 + localSelectGoodsActivity.page);
        this.listener.activity.loadGoods("" + this.listener.activity.page);
    }
}
