/*
 * Receives the reply to the audit log request for AuditLogMgActivity and fills its list. Both the
 * error path and the success path first hide the loading layout. On success the raw string must
 * pass activity.responseParser.parse before Gson maps it to PayAuditLogBean and the data list
 * picks which view is shown.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.PayAuditLogAdapter;
import com.gallevik.zxkj.zxerp.bean.PayAuditLogBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * AuditLogCallback handles responses for audit log requests.
 */
class AuditLogCallback extends StringCallback {
    final AuditLogMgActivity activity;

    AuditLogCallback(AuditLogMgActivity activity) {
        this.activity = activity;
    }

    /**
     * A network failure only hides the loader and shows a toast, so the list keeps whatever it
     * showed before.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        // Hide loading layout
        activity.loadingLayout.setVisibility(View.GONE);
        // Show error toast
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        // The callback delivers the body as Object, so it is cast to String before parsing.
        parseLogResponse((String) response, id);
    }

    public void parseLogResponse(String response, int id) {
        // Hide loading layout
        activity.loadingLayout.setVisibility(View.GONE);
        Log.d("管理端支付记录的response", response);

        // Continue only if the response could be parsed
        if (activity.responseParser.parse(response) != null) {
            // Parse the response
            PayAuditLogBean bean = new Gson().fromJson(response, PayAuditLogBean.class);
            List<PayAuditLogBean.DataBean> dataList = bean.getData();

            // An empty data list shows contentLayout and hides the list. Otherwise a new
            // PayAuditLogAdapter is built on every response and replaces the previous adapter.
            if (dataList.isEmpty()) {
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.logListView.setVisibility(View.GONE);
            } else {
                activity.contentLayout.setVisibility(View.GONE);
                activity.logListView.setVisibility(View.VISIBLE);
                // Set adapter for the list view
                PayAuditLogAdapter adapter = new PayAuditLogAdapter(activity, dataList);
                activity.logListView.setAdapter(adapter);
            }
        }
    }
}
