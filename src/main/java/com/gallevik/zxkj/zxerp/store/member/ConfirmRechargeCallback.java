/*
 * Handles the reply to a recharge confirmation on the store member-details screen. It hides the
 * loader and, when extractData yields data, parses it and reloads the recharge records so the list
 * shows the confirmed entry. A network error shows a toast and hides the loader.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ConfirmRechargeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ConfirmRechargeCallback extends StringCallback {
    final MemberDetailsStoreActivity activity;
    ConfirmRechargeCallback(MemberDetailsStoreActivity activity) {
        this.activity = activity;
    }
    public void handleConfirm(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "获取最近交易记录的response" + response);

        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            Gson gson = new Gson();
            ConfirmRechargeBean confirmRechargeBean = gson.fromJson(data, ConfirmRechargeBean.class);
            confirmRechargeBean.getData();
            // Records are reloaded only on a usable reply, and a null extract refreshes nothing.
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
        handleConfirm((String)response, id);
    }
}
