/*
 * Handles the reply for the account audit list. It hides the progress view, decodes the body
 * through the activity's decoder, parses it with Gson and appends the rows to the activity's
 * auditItems. It then shows the footer only when no rows are held, and builds the adapter or
 * refreshes it. It also stores the server count and the loaded size, which
 * AccountAuditRefreshListener compares to decide whether pull-up loads more. onResponse forwards
 * to handleResponse, and onError only hides the progress view and stops the refresh indicator.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.AccountAuditAdapter;
import com.gallevik.zxkj.zxerp.bean.AccountAuditListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class AccountAuditListCallback extends StringCallback {

    final AccountAuditListActivity activity;

    AccountAuditListCallback(AccountAuditListActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.progressView.setVisibility(View.GONE);

        Log.d("", response);

        // A null decode result skips every step below, including onRefreshComplete and the mode
        // change.
        String json = activity.decoder.decode(response);

        if (json != null) {
            AccountAuditListBean data = new Gson().fromJson(json, AccountAuditListBean.class);

            List<AccountAuditListBean.DataBean.ListBean> list = data.getData().getList();

            // Rows are appended, and nothing here empties auditItems first.
            activity.auditItems.addAll(list);

            if (activity.auditItems.size() == 0) {
                activity.footerLayout.setVisibility(View.VISIBLE);
            } else {
                activity.footerLayout.setVisibility(View.GONE);
            }

            if (activity.adapter == null) {
                activity.adapter = new AccountAuditAdapter(activity, activity.auditItems);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.adapter.setAccounts(activity.auditItems);
                activity.adapter.notifyDataSetChanged();
            }

            String count = data.getData().getCount();
            // initialPage receives the server's total count and totalCount the number of rows now
            // held; parseInt throws NumberFormatException if count is null or not numeric.
            activity.initialPage = Integer.parseInt(count);
            activity.totalCount = activity.auditItems.size();

            // The DISABLED mode set here is replaced by the next check in every case; a count of 0
            // with no rows ends in PULL_FROM_START.
            if (activity.totalCount == 0) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            // Equal values mean every row is loaded, so only pull-down stays on; for example,
            // count 25 with 20 rows gives BOTH and leaves pull-up free to fetch more.
            if (activity.totalCount == activity.initialPage) {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);   // 说明数据加载完毕
            } else {
                activity.listView.onRefreshComplete();
                activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        activity.progressView.setVisibility(View.GONE);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
