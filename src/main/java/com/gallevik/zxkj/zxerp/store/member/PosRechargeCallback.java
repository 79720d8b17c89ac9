/*
 * Handles the reply to a POS recharge request, hiding the loader on every path. When extractData
 * returns data, a completion toast is shown and the activity finishes. A null extract keeps the
 * screen open with no message, and a network error shows a toast.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PosRechargeCallback extends StringCallback {
    final RechargePosActivity activity;
    PosRechargeCallback(RechargePosActivity activity) {
        this.activity = activity;
    }
    public void handlePosRecharge(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d(activity.TAG, "门店pos充值" + response);

        // Only a non-null extract counts as success.
        String data = activity.responseHelper.extractData(response);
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
        handlePosRecharge((String)response, id);
    }
}
