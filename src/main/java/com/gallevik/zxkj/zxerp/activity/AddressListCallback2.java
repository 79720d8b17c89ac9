/*
 * Handles the address list reply for ReceiverAddressActivity by hiding the loading view. When the
 * response helper accepts the reply, it parses the reply with Gson and installs a new
 * AddressListAdapter on the list. An empty or missing list shows addressBar, and a non-empty one
 * hides it.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddressList;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class AddressListCallback2 extends StringCallback {
    final ReceiverAddressActivity activity;

    AddressListCallback2(ReceiverAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On a failed request it only shows a toast and hides loading, so the list keeps its
        // current adapter.
        Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        parseAddressList(response, id);
    }

    public void parseAddressList(String response, int id) {
        this.activity.loadingView.setVisibility(View.GONE);
        Log.d("", response);
        if (this.activity.responseHelper.checkResponse(response) != null) {
            List<AddressList.DataBean.ListBean> addresses = new Gson().fromJson(response, AddressList.class).getData().getList();
            if ((addresses != null) && (addresses.size() != 0)) {
                this.activity.addressBar.setVisibility(View.GONE);
            } else {
                this.activity.addressBar.setVisibility(View.VISIBLE);
            }
            // A null list is replaced by an empty one so that the adapter's size and get calls
            // always have a list to work on.
            AddressListAdapter addressListAdapter = new AddressListAdapter(this.activity, addresses != null ? addresses : new ArrayList<AddressList.DataBean.ListBean>());
            this.activity.addressList.setAdapter(addressListAdapter);
        }
    }
}
