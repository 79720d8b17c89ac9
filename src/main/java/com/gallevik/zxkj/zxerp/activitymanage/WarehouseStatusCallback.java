/*
 * On a reply that passes the customer screen's response check, shows a toast matching the
 * warehouse status this callback was built with, then reloads the customer details through
 * loadCustomerInfo. A network failure only shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 启用/ 禁用分销商库房
 */
class WarehouseStatusCallback extends StringCallback {
    final CustomerDetailActivity activity;
    final String status;
    WarehouseStatusCallback(CustomerDetailActivity activity, String status) {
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
        onWarehouseStatusToggled((String) response, id);
    }

    public void onWarehouseStatusToggled(String res, int ig) {
        Log.d("分销商禁用库房response", res);
        if (activity.responseHelper.checkResponse(res) != null) {
            // Here 0 reports disabled and 1 enabled, unlike ShareAccountCallback where 1 enables
            // and 2 disables; any other value shows no toast but still reloads.
            if (status.equals("0")) {
                Toast.makeText(activity, "禁用库房", Toast.LENGTH_SHORT).show();
            } else if (status.equals("1")) {
                Toast.makeText(activity, "启用库房", Toast.LENGTH_SHORT).show();
            }
            activity.loadCustomerInfo();
        }
    }
}
