/*
 * Negative button of the delete-address confirmation dialog; it only cancels the dialog and leaves
 * the address untouched.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener click;

    CancelDeleteListener(DeleteAddressClickListener click) {
        this.click = click;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
