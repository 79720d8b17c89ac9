/*
 * Handles the confirm-receipt reply for PackageActivity. The loading view is hidden on either
 * outcome. An accepted reply replaces the confirm button with the signed label and starts a
 * ConfirmReceiptDelayTask thread, which posts a refresh status.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ConfirmReceiptCallback extends StringCallback {
    final PackageActivity activity;

    ConfirmReceiptCallback(PackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void handleResponse(String response, int id) {

        activity.loadingView.setVisibility(View.GONE);

        Log.d("确认收货的response", response);

        if (activity.responseParser.parse(response) != null) {
            activity.confirmButton.setVisibility(View.GONE);
            activity.signedText.setVisibility(View.VISIBLE);
            // The delayed post runs on a new thread, so its sleep does not hold up the UI thread.
            new Thread(new ConfirmReceiptDelayTask(this)).start();
        }
    }
}
