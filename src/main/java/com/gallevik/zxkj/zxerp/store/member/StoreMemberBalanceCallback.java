/*
 * Shows the member's balance on the store member-details screen. The loader is hidden on both
 * success and failure. When extractData returns data, it is parsed as an account bean, and its
 * balance is written to pointsText with a ¥ prefix. The bean is used only locally and is not
 * stored on the activity.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ShopUserAccountBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class StoreMemberBalanceCallback extends StringCallback {
    final MemberDetailsStoreActivity activity;
    StoreMemberBalanceCallback(MemberDetailsStoreActivity activity) {
        this.activity = activity;
    }
    public void handleBalance(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "获取最近交易记录的response" + response);

        // A null extract leaves pointsText as it was, with no message.
        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            Gson gson = new Gson();
            ShopUserAccountBean userAccount = gson.fromJson(data, ShopUserAccountBean.class);

            ShopUserAccountBean.DataBean dataBean = userAccount.getData();
            activity.pointsText.setText("¥" + dataBean.getBalance());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleBalance((String)response, id);
    }
}
