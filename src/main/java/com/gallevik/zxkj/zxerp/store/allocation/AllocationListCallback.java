/*
 * Processes each page of the allocation-order list. The reply is checked, parsed and appended to
 * the activity's allocationList, then the pull-to-refresh list is reconfigured from the server's
 * total count. It shares allocationList, totalCount, loadedCount and adapter with the activity,
 * and RefreshListener reads the two counts to decide whether a pull-up may load another page. An
 * accepted reply and a network error both end the running refresh gesture.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AllocationBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.store.adapter.AllocationAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class AllocationListCallback extends StringCallback {
    final StoreAllocationActivity activity;

    AllocationListCallback(StoreAllocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        showAllocationList((String)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        activity.progressView.setVisibility(View.GONE);
        // Ends the refresh gesture on failure so the pull indicator does not stay showing.
        activity.listView.onRefreshComplete();
    }

    public void showAllocationList(String response, int id) {
        Log.d(activity.TAG, "\u95e8\u5e97\u8c03\u62e8\u5355\u5217\u8868\u7684response" + response);
        activity.progressView.setVisibility(View.GONE);
        String resultData = activity.responseChecker.check(response);
        List<AllocationBean.DataBean.ListBean> list;
        if (resultData != null) {
            Gson gson = new Gson();
            AllocationBean allocationBean = gson.fromJson(resultData, AllocationBean.class);
            list = allocationBean.getData().getList();

            // Pages accumulate here. A pull-down refresh clears allocationList first
            // (ResetPageTask), so the first page is not added twice.
            activity.allocationList.addAll(list);
            if (activity.allocationList.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }

            if (activity.adapter == null) {
                activity.adapter = new AllocationAdapter(activity.allocationList, activity);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setData(activity.allocationList);
                activity.adapter.notifyDataSetChanged();
            }

            // count is the server's total across all pages. loadedCount is the accumulated list
            // size, not the size of this page. For example, two pages of 10 with count "25" give
            // loadedCount 20.
            String totalString = allocationBean.getData().getCount();
            activity.totalCount = Integer.parseInt(totalString);
            activity.loadedCount = activity.allocationList.size();
            if (activity.loadedCount == 0) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            // When every row is loaded, only pull-down stays enabled. Otherwise both directions
            // are enabled, so in the 20-of-25 case a pull-up can fetch the next page.
            if (activity.loadedCount == activity.totalCount) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
