/*
 * Handles the server reply to a balance payment made from PayOrderMgActivity. A reply that passes
 * the activity's resultChecker shows the loading view and a success toast. It then starts
 * BalancePayFinishRunnable on a new thread, which broadcasts the result and closes the screen. A
 * network error shows only a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BalancePayCallback extends StringCallback {
    final PayOrderMgActivity activity;

    BalancePayCallback(PayOrderMgActivity activity) {
        this.activity = activity;
    }
    public void handleBalancePayResponse(String response, int id){
        Log.d("余额支付订单的response", response);
        // A null result from check means the reply was rejected, and nothing else happens in that
        // case.
        if (activity.resultChecker.check(response) != null) {
            activity.loadingView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            new Thread(new BalancePayFinishRunnable(this)).start();
        }
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleBalancePayResponse((String)response, id);
    }
}
