/*
 * Positive-button handler for the delete confirmation dialog. It passes the row id held by its
 * owning DeleteClickListener to the cart callback's deleteItem.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    ConfirmDialogListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int theButtonThatWasClicked) {
        owner.adapter.listener.deleteItem(owner.rowId);
    }
}
