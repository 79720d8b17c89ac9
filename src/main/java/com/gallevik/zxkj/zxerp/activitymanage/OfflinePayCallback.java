/*
 * Handles the reply to an offline payment request from PayOrderOffLineActivity. The loading view
 * is hidden first. A reply that passes resultChecker shows it again with a success toast and
 * starts OfflinePayFinishRunnable, which waits, broadcasts the result and finishes the activity. A
 * network error shows a toast and hides the loading view.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OfflinePayCallback extends StringCallback {
    final PayOrderOffLineActivity activity;

    OfflinePayCallback(PayOrderOffLineActivity activity) {
        this.activity = activity;
    }
    public void handleOfflinePayResponse(String response, int id){
        activity.loadingView.setVisibility(View.GONE);
        Log.d("申请线下支付订单的response", response);
        if (activity.resultChecker.check(response) != null) {
            activity.loadingView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            new Thread(new OfflinePayFinishRunnable(this)).start();
        }
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);

    }

    @Override
    public void onResponse(Object response, int id) {
        handleOfflinePayResponse((String)response, id);
    }
}
