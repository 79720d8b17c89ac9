package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.AddressList;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final ReceiverAddressActivity activity;

    AddressItemClickListener(ReceiverAddressActivity paramReceiverAddressActivity) {
        this.activity = paramReceiverAddressActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        AddressList.DataBean.ListBean localListBean = (AddressList.DataBean.ListBean) paramAdapterView.getAdapter().getItem(paramInt);
        Intent localIntent = new Intent();
        localIntent.putExtra("address_data", localListBean);
        this.activity.setResult(10, localIntent);
        this.activity.finish();
    }
}
