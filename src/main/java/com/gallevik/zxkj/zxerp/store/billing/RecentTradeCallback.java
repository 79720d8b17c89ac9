/*
 * Handles the reply with the member's account data. It stores the balance in the activity and then
 * asks for the order price again, which finishes the chain that starts with the member lookup in
 * MemberInfoCallback.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserAccountBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 获取最近交易记录回调
 */
class RecentTradeCallback extends StringCallback {
    final StoreSettlementActivity activity;

    RecentTradeCallback(StoreSettlementActivity activity) {
        this.activity = activity;
    }

    public void onRecentTransactions(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "获取最近交易记录的response" + response);
        String resultJson = activity.responseHelper.parseResponse(response);
        if (resultJson != null) {
            Gson gson = new Gson();
            ShopUserAccountBean accountBean = gson.fromJson(resultJson, ShopUserAccountBean.class);
            ShopUserAccountBean.DataBean data = accountBean.getData();
            // balanceAmount must be set before requestOrderPrice, so the new pricing and amount
            // refresh use this member's balance.
            activity.balanceAmount = data.getBalance();
            activity.requestOrderPrice();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        activity.showMessage("网络异常!");
    }

    @Override
    public void onResponse(Object response, int id) {
        onRecentTransactions((String) response, id);
    }
}
