/*
 * Fills ConfirmOrderActivity's shipping address from a default-address reply. handleDefaultAddress
 * hides the loading overlay first. If the checker accepts the body and its data list has a
 * non-null first entry, it copies that entry's id, region names and codes, street, mobile and
 * consignee into activity fields and shows them in the address layout. Every other outcome (a
 * rejected body, an empty list or a null first entry) shows the empty-address layout and hides the
 * address layout instead. onError only shows a toast and hides the overlay.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.AddressDefault;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class DefaultAddressCallback extends StringCallback {
    final ConfirmOrderActivity activity;

    DefaultAddressCallback(ConfirmOrderActivity confirmOrderActivity) {
        this.activity = confirmOrderActivity;
    }

    public void handleDefaultAddress(String response, int i) {
        Log.d("默认地址的response", response);
        // emptyLayout is made visible on every response, before the check, whichever branch
        // follows.
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.loadingOverlay.setVisibility(View.GONE);
        if (this.activity.responseChecker.checkResponse(response) != null) {
            AddressDefault addressDefault = new Gson().fromJson(response, AddressDefault.class);
            // Only the first element is used, and any further addresses in the list are ignored.
            if (addressDefault.getData().size() > 0) {
                AddressDefault.DataBean defaultData = addressDefault.getData().get(0);
                if (defaultData != null) {
                    this.activity.addressEmptyLayout.setVisibility(View.GONE);
                    this.activity.addressLayout.setVisibility(View.VISIBLE);
                    // These values are stored on the activity as well as shown, so they outlive
                    // this callback.
                    this.activity.addressId = defaultData.getAddress_id();
                    this.activity.province = defaultData.getProvince();
                    this.activity.provinceCode = defaultData.getProvince_code();
                    this.activity.city = defaultData.getCity();
                    this.activity.cityCode = defaultData.getCity_code();
                    this.activity.district = defaultData.getDistrict();
                    this.activity.districtCode = defaultData.getDistrict_code();
                    this.activity.address = defaultData.getAddress();
                    this.activity.mobile = defaultData.getMobile();
                    this.activity.consignee = defaultData.getConsignee();
                    // is_default is a string flag. Only the exact value "1" shows the default tag,
                    // and "0" or any other string hides it.
                    if (defaultData.getIs_default().equals("1")) {
                        this.activity.defaultTagView.setVisibility(View.VISIBLE);
                    } else {
                        this.activity.defaultTagView.setVisibility(View.GONE);
                    }
                    this.activity.consigneeView.setText(this.activity.consignee);
                    this.activity.mobileView.setText(this.activity.mobile);
                    // For example, province A, city B, district C and address D show as "A B C D",
                    // with single spaces between the parts.
                    this.activity.fullAddressView.setText(this.activity.province + " " + this.activity.city + " " + this.activity.district + " " + this.activity.address);
                    // Returning here keeps the fallback lines below from hiding the layout that
                    // was just filled.
                    return;
                }
                this.activity.addressEmptyLayout.setVisibility(View.VISIBLE);
                this.activity.addressLayout.setVisibility(View.GONE);
                return;
            }
            this.activity.addressEmptyLayout.setVisibility(View.VISIBLE);
            this.activity.addressLayout.setVisibility(View.GONE);
            return;
        }
        // Reached when the responseChecker rejects the body.
        this.activity.addressEmptyLayout.setVisibility(View.VISIBLE);
        this.activity.addressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingOverlay.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int i) {
        handleDefaultAddress((String) response, i);
    }
}
