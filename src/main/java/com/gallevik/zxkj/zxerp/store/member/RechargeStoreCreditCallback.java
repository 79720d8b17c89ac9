/*
 * Handles the reply to a card-code recharge, and both outcomes hide the loading view. A reply the
 * helper accepts closes the input popup, shows a success toast and finishes the activity. A
 * rejected reply leaves the popup open.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeStoreCreditCallback extends StringCallback {
    final RechargeStoreActivity activity;

    RechargeStoreCreditCallback(RechargeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void onResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.tag, "门店充值卡充值的response" + response);
        String data = activity.responseHelper.parse(response);
        if (data != null) {
            // The popup is dismissed before finish so it does not outlive the activity's window.
            activity.inputPopup.dismiss();
            Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
