/*
 * Negative-button handler for the delete confirmation dialog. It only dismisses the dialog, so the
 * cart row stays as it is.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    CancelDialogListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int theButtonThatWasClicked) {
        dialog.cancel();
    }
}
