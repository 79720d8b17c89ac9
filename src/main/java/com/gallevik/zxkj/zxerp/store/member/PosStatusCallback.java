/*
 * Processes each POS status poll by parsing the raw response as a recharge-detail bean. When its
 * status is "2", a toast is shown, polling stops and the activity finishes. Any other status, or a
 * null extract, leaves the poller running for the next 1500 ms tick.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AccountRechargeDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PosStatusCallback extends StringCallback {
    final RechargePosActivity activity;
    PosStatusCallback(RechargePosActivity activity) {
        this.activity = activity;
    }
    public void handlePayStatus(String response, int id) {
        Log.d(activity.TAG, "获取支付状态" + response);
        String data = activity.responseHelper.extractData(response);
        if (data != null) {
            AccountRechargeDetailBean bean = new Gson().fromJson(response, AccountRechargeDetailBean.class);
            String status = bean.getData().getStatus();
            if (status.equals("2")) {
                Toast.makeText(activity, "充值已到账", Toast.LENGTH_SHORT).show();
                activity.handler.removeCallbacks(activity.statusPoller);
                activity.finish();
            }
        }
    }

    /**
     * Failures are silent, and the rescheduled poller simply tries again.
     */
    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(Object response, int id) {
        handlePayStatus((String)response, id);
    }
}
