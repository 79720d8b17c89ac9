/*
 * Handles the server reply to rejecting a receipt from the financial audit detail screen. A
 * network error shows a toast. An accepted reply posts the same 220 status as the confirm callback
 * and closes the screen, so subscribers cannot tell the two outcomes apart by that code.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class RejectReceiptCallback extends StringCallback {

    final FinancialAuditDeatilActivity activity;

    RejectReceiptCallback(FinancialAuditDeatilActivity financialAuditDeatilActivity) {
        this.activity = financialAuditDeatilActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleRejectResponse(response, id);
    }

    public void handleRejectResponse(String response, int id) {
        Log.d("拒绝收款response", response);
        // Only a non-null checkResponse result leads to the event and the finish.
        if (activity.responseChecker.checkResponse(response) != null) {
            EventBus.getDefault().post(new ResultStatus(220));
            activity.finish();
        }
    }
}
