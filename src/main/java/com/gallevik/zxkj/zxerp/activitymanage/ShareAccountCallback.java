/*
 * On a reply that passes the customer screen's response check, shows a toast matching the status
 * this callback was built with, then reloads the customer details through loadCustomerInfo. A
 * network failure only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 启用/ 禁用分销商账户
 */
class ShareAccountCallback extends StringCallback {
    final CustomerDetailActivity activity;
    final String status;
    ShareAccountCallback(CustomerDetailActivity activity, String status) {
        super();
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        onShareAccountToggled((String) response, id);
    }

    public void onShareAccountToggled(String res, int ig) {
        Log.d("更新分销商账号response", res);
        if (activity.responseHelper.checkResponse(res) != null) {
            // Status 1 reports the account as enabled and 2 as disabled; any other value shows no
            // toast but still reloads.
            if (status.equals("1")) {
                Toast.makeText(activity, "启用账号", Toast.LENGTH_SHORT).show();
            } else if (status.equals("2")) {
                Toast.makeText(activity, "禁用账号", Toast.LENGTH_SHORT).show();
            }
            activity.loadCustomerInfo();
        }
    }
}
