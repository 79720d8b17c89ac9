/*
 * Receives the audited-customer search reply, parses it into MgCustomerBean rows and shows them on
 * the owning activity. Rows are appended to activity.results, so callers must clear that list
 * before a fresh search. The adapter is built on the first successful reply and only refreshed
 * after that. Every outcome hides the loading view, and a failed request replaces the list with
 * the empty layout and a retry message.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adaptermg.MgCustomerAdapter;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class AuditedSearchCallback extends StringCallback {
    final SearchAuditedCustomerMgActivity activity;

    AuditedSearchCallback(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleSearchResponse((String) response, id);
    }

    public void handleSearchResponse(String response, /** 没有使用此id */
                               int id) {
        // Hidden first, so the spinner goes away even when the parser returns null and nothing
        // else runs.
        activity.loadingView.setVisibility(View.GONE);
        Log.d("管理端客户列表搜索的response:", response);
        String result = activity.responseParser.parse(response);
        if (result != null) {
            Gson gson = new Gson();
            List<MgCustomerBean.DataBean.ListBean> responseList = gson.fromJson(result, MgCustomerBean.class).getData().getList();
            // Appends rather than replaces. With a cleared list and a reply of 0 rows, size stays
            // 0 and the empty branch runs.
            activity.results.addAll(responseList);
            if (activity.results.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.emptyText.setText("没有搜到此用户");
                activity.resultList.setVisibility(View.GONE);
                Toast.makeText(activity, "没有用户信息", Toast.LENGTH_SHORT).show();
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                // The history panel is hidden only when there are rows to show.
                activity.historyLayout.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.VISIBLE);
            }
            // Created once and bound to the activity's results list. Later replies only hand the
            // list back in and notify.
            if (activity.resultAdapter == null) {
                activity.resultAdapter = new MgCustomerAdapter(activity.results, activity);
                // Row taps go back through this callback to confirmAudit.
                activity.resultAdapter.setClickCallback(new AuditedItemClickListener(this));
                activity.resultList.setAdapter(activity.resultAdapter);
            } else {
                activity.resultAdapter.setCustomers(activity.results);
                activity.resultAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.emptyText.setText("请稍后重试");
        activity.resultList.setVisibility(View.GONE);
    }
}
