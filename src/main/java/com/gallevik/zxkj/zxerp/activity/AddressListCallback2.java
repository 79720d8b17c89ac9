package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddressList;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class AddressListCallback2 extends StringCallback {
    final ReceiverAddressActivity activity;

    AddressListCallback2(ReceiverAddressActivity paramReceiverAddressActivity) {
        this.activity = paramReceiverAddressActivity;
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
        Toast.makeText(this.activity, "", 0).show();
        this.activity.loadingView.setVisibility(8);
    }

    @Override
    public void onResponse(String response, int paramInt) {
        parseAddressList(response, paramInt);
    }

    public void parseAddressList(String paramString, int paramInt) {
        this.activity.loadingView.setVisibility(8);
        Log.d("", paramString);
        if (this.activity.responseHelper.checkResponse(paramString) != null) {
            List<AddressList.DataBean.ListBean> localList = new Gson().fromJson(paramString, AddressList.class).getData().getList();
            if ((localList != null) && (localList.size() != 0)) {
                this.activity.addressBar.setVisibility(8);
            } else {
                this.activity.addressBar.setVisibility(0);
            }
            AddressListAdapter addressListAdapter = new AddressListAdapter(this.activity, localList);
            this.activity.addressList.setAdapter(addressListAdapter);
        }
    }
}
