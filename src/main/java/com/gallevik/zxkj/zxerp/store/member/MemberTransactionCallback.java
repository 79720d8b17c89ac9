/*
 * Reads an account reply for MemberBalanceActivity, stores its balance in activity.balance and
 * shows the same value in tvPoints after a fixed prefix character. The loading view is hidden
 * first on success and last on error, so it ends hidden either way. A null parse result leaves
 * both balance and tvPoints as they were.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserAccountBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MemberTransactionCallback extends StringCallback {

    final MemberBalanceActivity activity;

    MemberTransactionCallback(MemberBalanceActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.tag, "获取最近交易记录的response" + response);
        String balance = activity.api.parseResponse(response);
        if (balance != null) {
            Gson gson = new Gson();
            ShopUserAccountBean info = gson.fromJson(balance, ShopUserAccountBean.class);
            ShopUserAccountBean.DataBean data = info.getData();
            // activity.balance keeps the raw value, and the text view shows its string form.
            activity.balance = data.getBalance();
            activity.tvPoints.setText("\u00a5" + data.getBalance());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

}
