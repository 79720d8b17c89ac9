/*
 * Handles the set-default-address reply for ReceiverAddressActivity, hiding loading on both paths.
 * An accepted reply shows a toast and reloads the address list, so the default badge follows the
 * server's data.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SetDefaultAddressCallback extends StringCallback {
    final ReceiverAddressActivity activity;

    SetDefaultAddressCallback(ReceiverAddressActivity activity) {
        this.activity = activity;
    }

    public void onDefaultAddressSet(String response, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        String result = this.activity.responseHelper.checkResponse(response);
        if (result != null) {
            Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
            this.activity.loadAddresses();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request leaves the list and its badges unchanged.
        Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        onDefaultAddressSet(response, id);
    }
}
