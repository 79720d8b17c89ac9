/*
 * Decides whether an offline payment can proceed in PayActivity. The loading view is hidden on
 * either outcome. An accepted reply with at least one data entry sets passwordRequired and opens
 * OffLinePayActivity with the offline amount and order number. Otherwise, a toast reports that the
 * account is not set up.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.OfflinePayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OfflinePayAccountCallback2 extends StringCallback {
    final PayActivity activity;

    OfflinePayAccountCallback2(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    public void handleResponse(String response, int id) {

        activity.loadingView.setVisibility(View.GONE);

        Log.d("线下转账账户response", response);

        if (activity.responseParser.parse(response) != null) {

            Gson gson = new Gson();
            OfflinePayBean offlinePayBean = gson.fromJson(response, OfflinePayBean.class);
            // The flag is only set to true here, never cleared. A null or empty list keeps its
            // earlier value, so a true left by a previous reply still opens the transfer screen.
            if (offlinePayBean.getData() != null && offlinePayBean.getData().size() > 0) {
                activity.passwordRequired = true;
            }

            if (activity.passwordRequired) {
                Intent intent = new Intent(activity, OffLinePayActivity.class);
                intent.putExtra("money", activity.offlineAmount);
                intent.putExtra("order_sn", activity.orderSn);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "您的账户还未设置对公账户", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
