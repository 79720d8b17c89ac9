/*
 * Fills MemberBalanceActivity with a member's details when the lookup reply arrives, then chains
 * the next request by passing the same user id to loadLastTrade. The loading view is hidden first
 * on success and also on error. A null parse result leaves the fields untouched and sends no
 * follow-up request.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MemberInfoCallback extends StringCallback {

    final MemberBalanceActivity activity;

    MemberInfoCallback(MemberBalanceActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.tag, "获取会员信息的response" + response);
        String info = activity.api.parseResponse(response);
        if (info != null) {
            Gson gson = new Gson();
            // The parsed bean is kept in activity.userInfo, and userId is copied from its data, so
            // the activity holds both the whole record and the id.
            activity.userInfo = gson.fromJson(info, ShopUserInfoBean.class);
            ShopUserInfoBean.DataBean data = activity.userInfo.getData();
            activity.userId = data.getUser_id();
            // tvBalance receives the nickname and tvName receives the mobile number.
            activity.tvBalance.setText(data.getDetail().getNickname());
            activity.tvName.setText(data.getMobile());
            activity.loadLastTrade(data.getUser_id());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

}
