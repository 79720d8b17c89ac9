/*
 * Loads a page of recharge records into RechargeNotActivity and sets the pull-to-refresh mode from
 * how many are held. Each accepted reply appends its list to rechargeList, creates the
 * RechargeAdapter on the first load and only notifies it afterwards. It then compares the loaded
 * total with the server's count to decide whether pulling up may load more. A network error clears
 * the list and ends the refresh.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.RechargeAdapter;
import com.gallevik.zxkj.zxerp.bean.RechargeIndexBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeIndexCallback extends StringCallback
{
    final RechargeNotActivity activity;
    
    RechargeIndexCallback(RechargeNotActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleResponse(final String s, final int n) {
        activity.loadingView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.GONE);
        Log.d("response充值记录", s);
        if (activity.responseChecker.checkResponse(s) != null) {
            final RechargeIndexBean rechargeIndexBean = new Gson().fromJson(s, RechargeIndexBean.class);
            // Records are appended, so a pull-down refresh relies on PullDownRefreshRunnable
            // clearing the list before its request.
            activity.rechargeList.addAll(rechargeIndexBean.getData().getList());
            if (activity.rechargeList.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
            else {
                activity.emptyLayout.setVisibility(View.GONE);
            }
            if (activity.adapter == null) {
                activity.adapter = new RechargeAdapter(activity, activity.rechargeList);
                activity.refreshListView.setAdapter(activity.adapter);
            }
            else {
                activity.adapter.notifyDataSetChanged();
            }
            final String count = rechargeIndexBean.getData().getCount();
            // pageIndex takes the server's total count, which RechargeRefreshListener compares
            // with totalCount before loading more; a null or non-numeric count makes parseInt
            // throw.
            activity.pageIndex = Integer.parseInt(count);
            activity.totalCount = activity.rechargeList.size();
            if (activity.totalCount == 0) {
                activity.refreshListView.onRefreshComplete();
                activity.refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // With a count of 25 and 20 records loaded, the mode is BOTH and pulling up loads the
            // next page; once all 25 are held, only pull-down stays enabled.
            if (activity.totalCount == activity.pageIndex) {
                activity.refreshListView.onRefreshComplete();
                activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            else {
                activity.refreshListView.onRefreshComplete();
                activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
    
    @Override
    public void onError(final Call call, final Exception ex, final int n) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.emptyLayout.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        // Clearing on error drops the records of earlier pages as well, and the adapter is
        // notified only if it already exists.
        activity.rechargeList.clear();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.refreshListView.onRefreshComplete();
    }
    
    @Override
    public void onResponse(final String s, final int n) {
        this.handleResponse(s, n);
    }
}
