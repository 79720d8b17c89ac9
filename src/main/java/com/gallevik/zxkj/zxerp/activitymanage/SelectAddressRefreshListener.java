/*
 * Turns the address list's pull gestures into delayed tasks on listView. Pull-down runs
 * AddressRefreshTask after 500 ms. Pull-up runs AddressLoadMoreTask after 300 ms while rows
 * remain; otherwise it runs AddressFinishLoadTask to end the indicator.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class SelectAddressRefreshListener
        implements PullToRefreshListener
{
    final SelectAddressActivity activity;

    SelectAddressRefreshListener(SelectAddressActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
        this.activity.listView.postDelayed(new AddressRefreshTask(this), 500L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
        // pageCount and total are set by AddressListCallback. Example: 10 < 25 loads another page,
        // while 25 of 25 only ends the indicator.
        if (this.activity.pageCount < this.activity.total) {
            this.activity.listView.postDelayed(new AddressLoadMoreTask(this), 300L);
        } else {
            this.activity.listView.postDelayed(new AddressFinishLoadTask(this), 300L);
        }
    }
}
