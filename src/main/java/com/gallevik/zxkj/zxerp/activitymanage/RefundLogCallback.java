/*
 * Shows the refund log for RefundLogMgActivity. The loader is hidden first. When the reply passes
 * resultChecker, it is parsed with Gson, and either emptyLayout is shown for an empty list or a
 * new RefundLogAdapter is bound to refundList. A network error hides the loader and shows a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.RefundLogAdapter;
import com.gallevik.zxkj.zxerp.bean.RefundLogBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class RefundLogCallback extends StringCallback {
    final RefundLogMgActivity activity;

    RefundLogCallback(RefundLogMgActivity activity) {
        this.activity = activity;
    }

    public void handleRefundLogResponse(String response, int id){
        activity.loadingView.setVisibility(View.GONE);
        Log.d("退款记录的response", response);
        if (activity.resultChecker.check(response) != null) {
            RefundLogBean bean = new Gson().fromJson(response, RefundLogBean.class);
            List<RefundLogBean.DataBean> logList = bean.getData();
            // The two views are toggled as a pair, so after each reply only one of the empty
            // message and the list is visible.
            if (logList.isEmpty()) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.refundList.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.refundList.setVisibility(View.VISIBLE);
                // A new adapter is made on each reply and replaces any earlier one on the list.
                RefundLogAdapter adapter = new RefundLogAdapter(activity, logList);
                activity.refundList.setAdapter(adapter);
            }
        }
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleRefundLogResponse((String)response, id);
    }
}
