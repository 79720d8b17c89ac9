package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener click;

    ConfirmDeleteListener(DeleteAddressClickListener paramDeleteAddressClickListener) {
        this.click = paramDeleteAddressClickListener;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.click.adapter.activity.deleteAddress(this.click.address.getAddress_id());
    }
}
