/*
 * Handles the member-info reply on the balance screen after a phone search. The loader is hidden.
 * With data, the parsed bean replaces activity.userInfo, the nickname and mobile are shown, and
 * loadLastTrade is called with the user id. Unlike MemberDetailsInfoCallback, it leaves totalPrice
 * untouched.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MemberInfoCallback2 extends StringCallback {
    final MemberBalanceTwoActivity activity;
    MemberInfoCallback2(MemberBalanceTwoActivity activity) {
        this.activity = activity;
    }
    public void handleMemberInfo(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "获取会员信息的response" + response);

        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            Gson gson = new Gson();
            // userInfo ends up holding the member from the most recent successful lookup.
            activity.userInfo = gson.fromJson(data, ShopUserInfoBean.class);

            ShopUserInfoBean.DataBean dataBean = activity.userInfo.getData();
            activity.balanceText.setText(dataBean.getDetail().getNickname());
            activity.titleText.setText(dataBean.getMobile());
            // This call is chained because the trade lookup needs the user id from this reply.
            activity.loadLastTrade(dataBean.getUser_id());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleMemberInfo((String)response, id);
    }
}
