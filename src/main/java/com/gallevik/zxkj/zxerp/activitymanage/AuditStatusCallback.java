/*
 * Handles the reply to the audit request sent from SearchAuditedCustomerMgActivity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

/**
 * Result of the audit status update from the search screen. On success it shows a toast and posts
 * ResultStatus(210), so the customer lists reload.
 */
class AuditStatusCallback extends StringCallback {
    final SearchAuditedCustomerMgActivity activity;

    AuditStatusCallback(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure posts no event, so the customer lists stay as they were.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        Log.d("审核客户的response", response);
        // A null from parseResponse means the audit was rejected; then there is neither a toast
        // nor an event.
        if (activity.responseParser.parseResponse(response) != null) {
            Toast.makeText(activity, "审核成功", Toast.LENGTH_SHORT).show();
            //发送一个事件
            EventBus.getDefault().post(new ResultStatus(210));
        }
    }
}
