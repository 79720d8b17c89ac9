/*
 * Handles member info on the store member-details screen. The parsed bean becomes
 * activity.userInfo, the user id is kept in memberCodeValue, and the nickname and mobile are
 * shown. Two follow-up requests then start: one for the last trade and one for the recharge
 * records. A network error shows a toast and hides the loader.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class StoreMemberInfoCallback extends StringCallback {
    final MemberDetailsStoreActivity activity;
    StoreMemberInfoCallback(MemberDetailsStoreActivity activity) {
        this.activity = activity;
    }
    public void handleMemberInfo(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "获取会员信息的response" + response);

        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            Gson gson = new Gson();
            activity.userInfo = gson.fromJson(data, ShopUserInfoBean.class);

            ShopUserInfoBean.DataBean dataBean = activity.userInfo.getData();
            // This keeps the user id on the activity after this reply is handled.
            activity.memberCodeValue = dataBean.getUser_id();
            activity.balanceText.setText(dataBean.getDetail().getNickname());
            activity.titleText.setText(dataBean.getMobile());
            // Both follow-ups are issued only after info arrives, since loadLastTrade takes the
            // user id from this reply.
            activity.loadLastTrade(dataBean.getUser_id());
            activity.loadRechargeRecords();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleMemberInfo((String)response, id);
    }
}
