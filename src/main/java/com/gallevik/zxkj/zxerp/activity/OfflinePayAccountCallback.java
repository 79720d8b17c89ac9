/*
 * Loads the offline-payment accounts into OffLinePayActivity. When responseChecker accepts the
 * reply, the body is parsed into the activity's offlinePayBean. If the list is missing or empty,
 * imageLayout is shown and the method stops. Otherwise the first account's id becomes the default
 * accountId, a new OfflinePayAccountAdapter is set on the list and payLayout is shown. A network
 * error hides the loader and also shows imageLayout.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.OfflinePayBean;
import com.gallevik.zxkj.zxerp.bean.OfflinePayBean.DataBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OfflinePayAccountCallback extends StringCallback {
    final OffLinePayActivity activity;

    OfflinePayAccountCallback(OffLinePayActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("线下转账账户response", response);
        if (this.activity.responseChecker.check(response)!=null) {
            Gson gson = new Gson();
            this.activity.offlinePayBean = gson.fromJson(response, OfflinePayBean.class);
            // Returning here skips creating the adapter and showing payLayout.
            if (this.activity.offlinePayBean.getData() == null || this.activity.offlinePayBean.getData().size() <= 0) {
                this.activity.imageLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Preselects the first account, which is also the row the new adapter draws as
            // checked, since its selectedPosition starts at 0.
            this.activity.accountId = this.activity.offlinePayBean.getData().get(0).getAccount_id();
            this.activity.accountAdapter = new OfflinePayAccountAdapter(this.activity);
            this.activity.accountListView.setAdapter(this.activity.accountAdapter);
            this.activity.payLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.imageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
