/*
 * Set-default button of one address row: hands the row's address id to
 * ReceiverAddressActivity.setDefaultAddress. The adapter shows this button only on rows whose
 * is_default is "0".
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.AddressList;

class SetDefaultClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final AddressList.DataBean.ListBean address;

    SetDefaultClickListener(AddressListAdapter adapter, AddressList.DataBean.ListBean address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.setDefaultAddress(this.address.getAddress_id());
    }
}
