/*
 * Loads the offline transfer accounts for RechargeUnderLineActivity. On an accepted response it
 * stores the parsed OfflinePayBean on the activity, preselects the first account's id, installs a
 * fresh OfflineAccountAdapter and shows the result layout. With no accounts, or on a network
 * error, it shows the empty layout instead.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.OfflinePayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OfflineAccountCallback2 extends StringCallback
{
    final RechargeUnderLineActivity activity;
    
    OfflineAccountCallback2(RechargeUnderLineActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void handleResponse(final String s, final int n) {
        activity.loadingView.setVisibility(View.GONE);
        Log.d("线下转账账户response", s);
        if (activity.responseChecker.checkResponse(s) != null) {
            activity.offlinePay = new Gson().fromJson(s, OfflinePayBean.class);
            if (activity.offlinePay.getData() != null && activity.offlinePay.getData().size() > 0) {
                // Preselecting index 0 keeps accountId in step with the adapter, whose
                // selectedPosition also starts at 0.
                activity.accountId = activity.offlinePay.getData().get(0).getAccount_id();
                activity.payAdapter = new OfflineAccountAdapter(activity);
                activity.payListView.setAdapter(activity.payAdapter);
                activity.resultLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Reached when data is null or empty; a reply that the checker rejects shows neither
            // layout.
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onError(final Call call, final Exception ex, final int n) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onResponse(final String s, final int n) {
        this.handleResponse(s, n);
    }
}
