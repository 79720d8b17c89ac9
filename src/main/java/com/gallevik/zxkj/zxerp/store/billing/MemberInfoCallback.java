/*
 * Handles the member lookup reply on the settlement screen. It stores the member's user id, shows
 * the nickname and turns on balance use. Then it asks for that user's recent trade data, which
 * keeps the chain going toward a new price request.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 会员信息回调
 */
class MemberInfoCallback extends StringCallback {
    final StoreSettlementActivity activity;

    MemberInfoCallback(StoreSettlementActivity activity) {
        this.activity = activity;
    }

    public void onMemberInfo(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "获取会员信息的response" + response);
        String resultJson = activity.responseHelper.parseResponse(response);
        if (resultJson != null) {
            Gson gson = new Gson();
            ShopUserInfoBean bean = gson.fromJson(resultJson, ShopUserInfoBean.class);
            ShopUserInfoBean.DataBean data = bean.getData();
            // userId is set before queryLastTrade so that later requests can use the same member.
            activity.userId = data.getUser_id();
            activity.memberNameView.setText(data.getDetail().getNickname());
            // Balance use is switched on as soon as a member is found. OrderSubmitCallback checks
            // this flag to decide whether to pay from the balance.
            activity.isBalanceUsed = true;
            // Without this call the member's balance would never be loaded, and the price would
            // not be requested again.
            activity.queryLastTrade(data.getUser_id());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        activity.showMessage("网络异常!");
    }

    @Override
    public void onResponse(Object response, int id) {
        onMemberInfo((String) response, id);
    }
}
