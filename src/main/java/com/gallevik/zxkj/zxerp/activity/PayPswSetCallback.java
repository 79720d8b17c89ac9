/*
 * Finishes the set-payment-password request for ModificatePayPswSureActivity. It dismisses the
 * progress dialog it was given. On an accepted response it shows a success toast, sets result code
 * 0 and closes the screen.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PayPswSetCallback extends StringCallback {

    final ModificatePayPswSureActivity activity;
    final ProgressDialog progressDialog;

    PayPswSetCallback(ModificatePayPswSureActivity modificatePayPswSureActivity, ProgressDialog progressDialog) {
        this.activity = modificatePayPswSureActivity;
        this.progressDialog = progressDialog;
    }

    public void handleResponse(String response, int i) {
        // The dialog is dismissed first, so it closes on every response, whether or not the check
        // passes.
        this.progressDialog.dismiss();
        Log.d("设置支付密码的response", response);
        if (this.activity.resultChecker.check(response) != null) {
            Toast.makeText(this.activity, "设置成功", Toast.LENGTH_SHORT).show();
            // The caller receives result code 0, which has the same value as
            // Activity.RESULT_CANCELED. Success is therefore signalled by 0, not by RESULT_OK.
            this.activity.setResult(0);
            this.activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception exc, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.progressDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int i) {
        handleResponse(response, i);
    }
}
