/*
 * Turns the customer list's pull gestures into delayed tasks on the list view. Pull-down runs
 * CustomerRefreshTask after 500 ms. Pull-up runs CustomerLoadMoreTask after 300 ms while rows
 * remain; otherwise it runs CustomerFinishLoadTask to end the indicator.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class CustomerRefreshListener
        implements PullToRefreshListener
{
    final SelectCustomerActivity activity;

    CustomerRefreshListener(SelectCustomerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        this.activity.listView.postDelayed(new CustomerRefreshTask(this), 500L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // pageCount and total are written by CustomerListCallback, so this test uses the figures
        // from the last accepted reply, e.g. 20 < 30 loads more.
        if (this.activity.pageCount < this.activity.total) {
            this.activity.listView.postDelayed(new CustomerLoadMoreTask(this), 300L);
        } else {
            this.activity.listView.postDelayed(new CustomerFinishLoadTask(this), 300L);
        }
    }
}
