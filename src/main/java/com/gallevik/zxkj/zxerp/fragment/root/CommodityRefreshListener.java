package com.gallevik.zxkj.zxerp.fragment.root;

import com.gallevik.zxkj.zxerp.library.OnRefreshListener2;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;

class CommodityRefreshListener implements OnRefreshListener2 {
    final FragmentCommodity fragment;

    CommodityRefreshListener(FragmentCommodity fragment) {
        super();
        this.fragment = fragment;
    }

    // Pull down: reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltoRefreshbase) {
        fragment.gridView.postDelayed(new ReloadFirstPageTask(this), 500L);
    }

    // Pull up: load the next page while not everything is loaded yet
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltoRefreshbase) {
        if (fragment.currentTab < fragment.totalCount) {
            fragment.gridView.postDelayed(new LoadNextPageTask(this), 300L);
        } else {
            fragment.gridView.postDelayed(new StopRefreshTask(this), 300L);
        }
    }
}
