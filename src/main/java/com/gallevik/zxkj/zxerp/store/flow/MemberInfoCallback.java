/*
 * Handles the member-info reply for the member balance screen. It hides the loading view and
 * passes the body through the activity's responseChecker; on a usable result it parses it as
 * ShopUserInfoBean and keeps the bean on activity.userInfo. The nickname and mobile fill two text
 * views, and the user id is handed to activity.loadLastTrade. That follow-up call starts only
 * after this reply passes the check.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MemberInfoCallback extends StringCallback {

    final FlowMemberBalanceTwoActivity activity;

    MemberInfoCallback(FlowMemberBalanceTwoActivity flowMemberBalanceTwoActivity) {
        activity = flowMemberBalanceTwoActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void handleResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);

        Log.d(activity.TAG, "获取会员信息的response" + response);

        String content = activity.responseChecker.checkResponse(response);
        if (content != null) {
            Gson gson = new Gson();
            activity.userInfo = gson.fromJson(content, ShopUserInfoBean.class);
            ShopUserInfoBean.DataBean userData = activity.userInfo.getData();
            activity.memberNameText.setText(userData.getDetail().getNickname());
            activity.titleText.setText(userData.getMobile());
            activity.loadLastTrade(userData.getUser_id());
        }
    }
}
