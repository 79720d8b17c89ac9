/*
 * Processes one page of recharge records. The reply is parsed and decoded into RechargeBean, and
 * its list is appended to the activity's shared records. The screen then switches between the
 * empty layout and the list, and the RechargeAdapter is created on the first successful reply or
 * notified on later ones. The pull mode is chosen by comparing the loaded count with the server's
 * total. Reload and confirm paths clear records before requesting, while load-more does not, so
 * pages accumulate.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.RechargeBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.store.adapter.RechargeAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class AllRechargeRecordeListCallback extends StringCallback {
    final AllRechargeRecordeActivity activity;

    AllRechargeRecordeListCallback(AllRechargeRecordeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        String json = activity.responseHelper.parse(response);
        if (json != null) {
            Gson gson = new Gson();
            RechargeBean rechargeBean = gson.fromJson(json,
                    RechargeBean.class);
            List<RechargeBean.DataBean.ListBean> rechargeBeanList = rechargeBean.getData().getList();
            // Appends rather than replaces; a caller wanting a fresh list must clear records
            // before requesting.
            activity.records.addAll(rechargeBeanList);
            activity.pageCount = activity.records.size();
            if (activity.records.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.lvRechargeRecorde.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.lvRechargeRecorde.setVisibility(View.VISIBLE);
            }
            // The adapter wraps the same records list, so later pages only need
            // notifyDataSetChanged to show the appended rows.
            if (activity.rechargeAdapter == null) {
                activity.rechargeAdapter = new RechargeAdapter(activity, activity.records);
                activity.lvRechargeRecorde.setAdapter(activity.rechargeAdapter);
            } else {
                activity.rechargeAdapter.notifyDataSetChanged();
            }
            // pageSize here holds the server's total record count and totalCount the number loaded
            // so far. The refresh listener compares the two to decide whether pull-up fetches
            // another page. Integer.parseInt throws NumberFormatException if total is null or not
            // an integer string.
            activity.pageSize = Integer.parseInt(rechargeBean.getData().getTotal());
            activity.totalCount = activity.records.size();
            if (activity.totalCount == 0) {
                activity.lvRechargeRecorde.onRefreshComplete();
                activity.lvRechargeRecorde.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // This runs after the empty check, so its mode is the one left in place. Example: with
            // 0 of 0 records only pull-down stays, with 45 of 45 likewise, and with 20 of 45 both
            // directions are enabled so pull-up can fetch more.
            if (activity.totalCount == activity.pageSize) {
                activity.lvRechargeRecorde.onRefreshComplete();
                activity.lvRechargeRecorde.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                activity.lvRechargeRecorde.onRefreshComplete();
                activity.lvRechargeRecorde.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
        // the adapter is only created once a valid response arrived
        if (activity.rechargeAdapter != null) {
            // A new listener is set on every reply once the adapter exists, including replies the
            // helper rejected.
            activity.rechargeAdapter.setListener(new AllRechargeRecordeAdapterListener(this));
        }
    }
}
