/*
 * Shows the payment audit log. The reply is parsed into PayAuditLogBean, and its data list either
 * reveals the empty layout or fills the list view through a new PayAuditLogAdapter.
 */
package com.gallevik.zxkj.zxerp.activity;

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
 * 支付记录的回调
 */
class PayAuditLogCallback extends StringCallback {

    final AuditLogActivity activity;

    PayAuditLogCallback(AuditLogActivity auditLogActivity) {

        this.activity = auditLogActivity;
    }

    public void handleResponse(String response, int id) {
        activity.progressView.setVisibility(View.GONE);
        Log.d("支付记录的response", response);
        if (activity.jsonHelper.parse(response) != null) {
            Gson gson = new Gson();
            PayAuditLogBean payAuditLogBean = gson.fromJson(response, PayAuditLogBean.class);
            List<PayAuditLogBean.DataBean> data = payAuditLogBean.getData();
            // An empty list hides the list view and shows emptyLayout; each branch toggles the two
            // views in opposite directions.
            if (data.isEmpty()) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                // A fresh adapter is set on each reply, so the previous rows are replaced rather
                // than appended to.
                PayAuditLogAdapter adapter = new PayAuditLogAdapter(activity, data);
                activity.listView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure the current list and empty layout are left untouched.
        activity.progressView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
