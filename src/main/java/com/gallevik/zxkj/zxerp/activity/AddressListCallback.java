/*
 * Receives the full address list for EditAddressActivity. After the responseChecker accepts the
 * body, it is parsed with Gson into AllAddressBean and loaded into a new AddressHierarchy stored
 * on the activity, and then the area picker is shown. On error it shows a network-error toast and
 * hides the loading view.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AllAddressBean;
import com.gallevik.zxkj.zxerp.utils.AddressHierarchy;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AddressListCallback extends StringCallback {
    final EditAddressActivity activity;

    AddressListCallback(EditAddressActivity editAddressActivity) {
        this.activity = editAddressActivity;
    }

    public void handleAddressList(String response, int i) {
        this.activity.loadingView.setVisibility(View.GONE);
        Gson gson = new Gson();
        if (this.activity.responseChecker.checkResponse(response) != null) {
            AllAddressBean allAddressBean = gson.fromJson(response, AllAddressBean.class);
            // A new hierarchy replaces any previous one before loading, so showAreaPicker, called
            // last, sees only this response's data.
            this.activity.addressData = new AddressHierarchy();
            this.activity.addressData.loadAddresses(allAddressBean);
            this.activity.showAreaPicker();
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int i) {
        handleAddressList((String) response, i);
    }
}
