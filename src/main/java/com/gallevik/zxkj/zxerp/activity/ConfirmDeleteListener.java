/*
 * Positive button of the delete-address confirmation: it asks ReceiverAddressActivity, reached
 * through the click listener's adapter, to delete that row's address by its id.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteAddressClickListener click;

    ConfirmDeleteListener(DeleteAddressClickListener click) {
        this.click = click;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.click.adapter.activity.deleteAddress(this.click.address.getAddress_id());
    }
}
