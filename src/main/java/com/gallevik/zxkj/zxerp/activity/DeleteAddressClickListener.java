/*
 * Delete button of one address row: a default address is refused with a toast. Any other address
 * opens a confirmation dialog whose buttons are ConfirmDeleteListener and CancelDeleteListener.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.AddressList;

class DeleteAddressClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final AddressList.DataBean.ListBean address;
    /**
     * Captured when the row was bound; "1" marks the default address.
     */
    final String isDefault;

    DeleteAddressClickListener(AddressListAdapter adapter, String isDefault, AddressList.DataBean.ListBean address) {
        this.adapter = adapter;
        this.isDefault = isDefault;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        if (this.isDefault.equals("1")) {
            Toast.makeText(this.adapter.activity, "\u9ed8\u8ba4\u5730\u5740\u4e0d\u80fd\u5220\uff01", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        // setCancelable(false) keeps the back key and outside taps from dismissing the dialog, so
        // one of its two buttons must be chosen.
        builder.setMessage("\u4f60\u786e\u5b9a\u8981\u5220\u9664\u5417?")
                .setCancelable(false)
                .setPositiveButton("", new ConfirmDeleteListener(this)).setNegativeButton("", new CancelDeleteListener(this));
        builder.create().show();
    }
}
