package com.gallevik.zxkj.zxerp.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.AddressList;

class DeleteAddressClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final AddressList.DataBean.ListBean address;
    final String isDefault;

    DeleteAddressClickListener(AddressListAdapter paramAddressListAdapter, String paramString, AddressList.DataBean.ListBean paramListBean) {
        this.adapter = paramAddressListAdapter;
        this.isDefault = paramString;
        this.address = paramListBean;
    }

    @Override
    public void onClick(View paramView) {
        if (this.isDefault.equals("1")) {
            Toast.makeText(this.adapter.activity, "\u9ed8\u8ba4\u5730\u5740\u4e0d\u80fd\u5220\uff01", 0).show();
            return;
        }
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.adapter.activity);
        localBuilder.setMessage("\u4f60\u786e\u5b9a\u8981\u5220\u9664\u5417?")
                .setCancelable(false)
                .setPositiveButton("", new ConfirmDeleteListener(this)).setNegativeButton("", new CancelDeleteListener(this));
        localBuilder.create().show();
    }
}
