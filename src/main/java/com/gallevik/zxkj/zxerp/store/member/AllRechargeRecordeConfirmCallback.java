/*
 * Handles the reply to a recharge confirmation. A parsed, non-null reply is decoded as
 * ConfirmRechargeBean and the recharge list is reloaded from the start. A network error only shows
 * a toast.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ConfirmRechargeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AllRechargeRecordeConfirmCallback extends StringCallback {
    final AllRechargeRecordeActivity activity;

    AllRechargeRecordeConfirmCallback(AllRechargeRecordeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void onResponse(String response, int id) {
        String json = activity.responseHelper.parse(response);
        if (json != null) {
            Gson gson = new Gson();
            ConfirmRechargeBean rechargeBean = gson.fromJson(json,
                    ConfirmRechargeBean.class);
            rechargeBean.getData();
            // Clearing the shared records and resetting pageStart to 1 before loadDatas makes the
            // list callback's addAll rebuild the list rather than append duplicate rows.
            activity.records.clear();
            activity.pageStart = 1;
            activity.loadDatas(activity.currentPage + "");
        }
    }
}
