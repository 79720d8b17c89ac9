/*
 * Pull-to-refresh listener for the recharge list. Pull-down posts a full reload after 500 ms.
 * Pull-up posts either a next-page load or a bare refresh completion after 300 ms. Posting to the
 * list view runs these tasks on its UI thread.
 */
package com.gallevik.zxkj.zxerp.store.member;

import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListener;

class AllRechargeRecordeRefreshListener implements PullToRefreshListener {
    final AllRechargeRecordeActivity activity;

    AllRechargeRecordeRefreshListener(AllRechargeRecordeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.lvRechargeRecorde.postDelayed(new AllRechargeRecordeReloadTask(this), 500);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Another page exists only while the server total exceeds the loaded count. For example,
        // 45 > 20 loads the next page, while 45 == 45 just ends the refresh.
        if (activity.pageSize > activity.totalCount) {
            activity.lvRechargeRecorde.postDelayed(new AllRechargeRecordeLoadMoreTask(this), 300);
        } else {
            activity.lvRechargeRecorde.postDelayed(new AllRechargeRecordeFinishRefreshTask(this), 300);
        }
    }
}
