package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener click;

    CancelDeleteListener(DeleteAddressClickListener paramDeleteAddressClickListener) {
        this.click = paramDeleteAddressClickListener;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
    }
}
