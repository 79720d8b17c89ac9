package com.gallevik.zxkj.zxerp.activity;

import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class DeleteAddressCallback extends StringCallback {
    final ReceiverAddressActivity activity;

    DeleteAddressCallback(ReceiverAddressActivity paramReceiverAddressActivity) {
        this.activity = paramReceiverAddressActivity;
    }

    public void onAddressDeleted(String paramString, int paramInt) {
        this.activity.loadingView.setVisibility(8);
        String str = this.activity.responseHelper.checkResponse(paramString);
        if (str != null) {
            Toast.makeText(this.activity, "", 0).show();
            this.activity.loadAddresses();
        }
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
        Toast.makeText(this.activity, "", 0).show();
        this.activity.loadingView.setVisibility(8);
    }

    @Override
    public void onResponse(String response, int paramInt) {
        onAddressDeleted(response, paramInt);
    }
}
