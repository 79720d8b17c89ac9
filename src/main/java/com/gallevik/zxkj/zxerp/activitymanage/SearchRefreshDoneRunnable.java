package com.gallevik.zxkj.zxerp.activitymanage;

class SearchRefreshDoneRunnable implements Runnable {

    final SearchRefreshListener owner;

    SearchRefreshDoneRunnable(SearchRefreshListener searchrefreshlistener) {
        owner = searchrefreshlistener;
    }

    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
