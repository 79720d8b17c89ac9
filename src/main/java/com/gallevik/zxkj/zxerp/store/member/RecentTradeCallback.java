/*
 * Handles the account reply on the balance screen. The loader is hidden, and when data is
 * extracted it is parsed into activity.userAccount. Its balance goes into pointsText and its trade
 * money into creditText, both with a ¥ prefix. A network error shows a toast and hides the loader.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserAccountBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RecentTradeCallback extends StringCallback {
    final MemberBalanceTwoActivity activity;
    RecentTradeCallback(MemberBalanceTwoActivity activity) {
        this.activity = activity;
    }
    public void handleRecentTrades(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "获取最近交易记录的response" + response);

        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            Gson gson = new Gson();
            // The parsed bean is kept on the activity as userAccount and replaces any earlier one,
            // but only on a non-null extract.
            activity.userAccount = gson.fromJson(data, ShopUserAccountBean.class);

            ShopUserAccountBean.DataBean dataBean = activity.userAccount.getData();
            activity.pointsText.setText("¥" + dataBean.getBalance());
            activity.creditText.setText("¥" + dataBean.getTrade_money());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleRecentTrades((String)response, id);
    }
}
