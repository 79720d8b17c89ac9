package com.gallevik.zxkj.zxerp.fragment.root;

import com.gallevik.zxkj.zxerp.library.OnRefreshListener2;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;

class SecondListRefreshListener implements OnRefreshListener2 {
    final FragmentCommodity fragment;

    SecondListRefreshListener(FragmentCommodity fragment) {
        super();
        this.fragment = fragment;
    }

    // Pull down: reload from the first page
    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltoRefreshbase) {
        fragment.listView.postDelayed(new ReloadSecondListTask(this), 500L);
    }

    // Pull up: load the next page while not everything is loaded yet
    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltoRefreshbase) {
        if (fragment.currentTab < fragment.totalCount) {
            fragment.listView.postDelayed(new LoadNextSecondListTask(this), 300L);
        } else {
            fragment.listView.postDelayed(new StopSecondListRefreshTask(this), 300L);
        }
    }
}
