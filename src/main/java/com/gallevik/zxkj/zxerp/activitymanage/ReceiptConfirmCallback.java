/*
 * Handles the server reply to confirming a receipt from the financial audit detail screen. A
 * network error shows a toast. An accepted reply posts a ResultStatus of 220 on the default
 * EventBus and then closes the screen.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import okhttp3.Call;

class ReceiptConfirmCallback extends StringCallback {

    final FinancialAuditDeatilActivity activity;

    ReceiptConfirmCallback(FinancialAuditDeatilActivity financialAuditDeatilActivity) {
        this.activity = financialAuditDeatilActivity;
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleConfirmResponse(response, id);
    }

    public void handleConfirmResponse(String response, int id) {
        Log.d("收款确认response", response);
        // When checkResponse returns null, no event is posted and the screen stays open for
        // another try.
        if (activity.responseChecker.checkResponse(response) != null) {
            EventBus.getDefault().post(new ResultStatus(220));
            activity.finish();
        }
    }
}
