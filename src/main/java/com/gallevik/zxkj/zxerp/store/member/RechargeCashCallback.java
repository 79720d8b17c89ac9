/*
 * Handles the reply to a cash recharge request, hiding the loader on every path. A non-null
 * extract shows a completion toast and finishes the activity. A null extract leaves the screen
 * open without a message. Network errors hide the loader and show a toast.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RechargeCashCallback extends StringCallback {
    final RechargeCashActivity activity;

    RechargeCashCallback(RechargeCashActivity activity) {
        this.activity = activity;
    }

    public void handleCashRecharge(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "门店现金充值" + response);

        String data = activity.responseHelper.extractData(response);
        // Only a non-null extract counts as a completed recharge.
        if (data != null) {
            Toast.makeText(activity, "充值完成", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleCashRecharge((String) response, id);
    }
}
