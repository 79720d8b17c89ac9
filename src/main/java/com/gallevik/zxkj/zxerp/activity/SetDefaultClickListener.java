package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.AddressList;

class SetDefaultClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final AddressList.DataBean.ListBean address;

    SetDefaultClickListener(AddressListAdapter paramAddressListAdapter, AddressList.DataBean.ListBean paramListBean) {
        this.adapter = paramAddressListAdapter;
        this.address = paramListBean;
    }

    @Override
    public void onClick(View paramView) {
        this.adapter.activity.setDefaultAddress(this.address.getAddress_id());
    }
}
