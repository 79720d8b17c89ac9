/*
 * Dialog button listener for PackageActivity that cancels the dialog it was clicked in and does
 * nothing else.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final PackageActivity activity;

    CancelDialogClickListener(PackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
