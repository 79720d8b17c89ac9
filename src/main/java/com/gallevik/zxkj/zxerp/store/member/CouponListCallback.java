/*
 * Handles the coupon-list reply for CouponActivity, and both outcomes hide the loading view. A
 * parsed reply is decoded as CouponBean, and its coupons are appended to the activity's list. The
 * screen then toggles between the empty layout and the list, and the CouponAdapter is created or
 * refreshed. Every successful reply ends the refresh and leaves the list in pull-down-only mode.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CouponBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.store.adapter.CouponAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class CouponListCallback extends StringCallback {
    final CouponActivity activity;

    CouponListCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void onResponse(String response, int id) {
        Log.d(activity.tag, "领取优惠券列表的response" + response);
        activity.loadingView.setVisibility(View.GONE);
        String data = activity.responseHelper.parse(response);
        // When the helper returns null, the list, adapter and pull mode are left unchanged.
        if (data != null) {
            Gson gson = new Gson();
            CouponBean couponBean = gson.fromJson(
                    data, CouponBean.class);
            List<CouponBean.DataBean> coupons = couponBean.getData();
            // Appends to the existing coupons, which is why CouponReloadTask clears the list
            // before it requests again.
            activity.coupons.addAll(coupons);
            if (activity.coupons.size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.couponListView.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.couponListView.setVisibility(View.VISIBLE);
            }
            // Created once around the shared list; later replies hand the same list back through
            // setData and notify.
            if (activity.couponAdapter == null) {
                activity.couponAdapter = new CouponAdapter(activity.coupons, activity);
                activity.couponListView.setAdapter(activity.couponAdapter);
            } else {
                activity.couponAdapter.setData(activity.coupons);
                activity.couponAdapter.notifyDataSetChanged();
            }

            // The mode is set to PULL_FROM_START after every successful load, whatever the number
            // of coupons.
            activity.couponListView.onRefreshComplete();
            activity.couponListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
