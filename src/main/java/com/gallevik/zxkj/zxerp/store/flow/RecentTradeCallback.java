/*
 * Handles the account reply for the member balance screen. After hiding the loading view and
 * passing the body through responseChecker, it parses the checked content as ShopUserAccountBean
 * and keeps it on activity.accountInfo. It then shows the balance and the trade money, each with a
 * ¥ prefix.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserAccountBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RecentTradeCallback extends StringCallback {

    final FlowMemberBalanceTwoActivity activity;

    RecentTradeCallback(FlowMemberBalanceTwoActivity flowMemberBalanceTwoActivity) {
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

        Log.d(activity.TAG, "获取最近交易记录的response" + response);

        String content = activity.responseChecker.checkResponse(response);
        if (content != null) {
            Gson gson = new Gson();
            activity.accountInfo = gson.fromJson(content, ShopUserAccountBean.class);
            ShopUserAccountBean.DataBean accountBean = activity.accountInfo.getData();
            // Values are concatenated exactly as returned, with no number formatting; for example,
            // a balance of 12.50 shows as ¥12.50.
            activity.memberPhoneText.setText("¥" + accountBean.getBalance());
            activity.memberBalanceText.setText("¥" + accountBean.getTrade_money());
        }
    }
}
