/*
 * Handles the HTTP string response for a member's coupon list on CouponUseActivity. It parses the
 * body with Gson and appends the entries to the activity's shared coupons list. It then drives the
 * activity's own views directly: the loading view, the empty layout, the pull-to-refresh list and
 * the adapter. A pull-down reset clears coupons before it sends the request (see
 * ResetCouponsTask), while a load-more request does not, so each response adds onto whatever is
 * already listed.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CouponBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase.Mode;
import com.gallevik.zxkj.zxerp.store.adapter.CouponAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 会员领取优惠券列表请求后响应
 */
class CouponLoadCallback extends StringCallback {
    private CouponUseActivity activity;

    CouponLoadCallback(CouponUseActivity activity) {
        this.activity = activity;
    }

    public void showCoupons(String json, int id) {
        Log.d(activity.tag, "领取优惠券列表的response" + json);
        activity.loadingView.setVisibility(View.GONE);
        // A null return from the parser skips the list update. In that case the loading view is
        // hidden and the refresh indicator is stopped.
        json = activity.responseParser.parseResponse(json);
        if (json != null) {
            CouponBean bean = new Gson().fromJson(json, CouponBean.class);
            List<CouponBean.DataBean> couponList = bean.getData();
            activity.coupons.addAll(couponList);
            // The check is on the accumulated list, not on this page. A later page with no entries
            // therefore keeps a non-empty list on screen.
            if (activity.coupons.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.couponListView.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.couponListView.setVisibility(View.VISIBLE);
            }

            // The adapter is created on the first successful response and reused after that. Later
            // responses hand it the same coupons list again and notify it to redraw.
            if (activity.couponAdapter == null) {
                activity.couponAdapter = new CouponAdapter(activity.coupons, activity);
                activity.couponListView.setAdapter(activity.couponAdapter);
            } else {
                activity.couponAdapter.setData(activity.coupons);
                activity.couponAdapter.notifyDataSetChanged();
            }
            activity.couponListView.onRefreshComplete();
            // The pull mode is set to PULL_FROM_START only after a successful parse. The error
            // path and the null path stop the indicator but leave the mode as it was.
            activity.couponListView.setMode(Mode.PULL_FROM_START);
        } else {
            activity.couponListView.onRefreshComplete();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.couponListView.onRefreshComplete();
    }

    @Override
    public void onResponse(Object response, int id) {
        // The body arrives typed as Object and is cast to String before it is parsed.
        showCoupons((String) response, id);
    }
}
