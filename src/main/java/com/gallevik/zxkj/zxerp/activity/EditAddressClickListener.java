/*
 * Edit button of one address row: opens EditAddressActivity with every field of the row's address
 * bean, including the province, city and district codes.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.AddressList;

class EditAddressClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final AddressList.DataBean.ListBean address;

    EditAddressClickListener(AddressListAdapter adapter, AddressList.DataBean.ListBean address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // Fields are passed as stored in the bean, without the URL decoding the adapter applies
        // for display.
        EditAddressActivity.start(this.adapter.activity, this.address.getAddress_id(), this.address.getProvince(), this.address.getCity(), this.address.getDistrict(), this.address.getAddress(), this.address.getConsignee(),
                this.address.getMobile(), this.address.getTelephone(), this.address.getIs_default(), this.address.getProvince_code(), this.address.getCity_code(), this.address.getDistrict_code());
    }
}
