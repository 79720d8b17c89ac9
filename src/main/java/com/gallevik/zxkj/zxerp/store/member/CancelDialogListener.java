/*
 * The handler only cancels the clicked dialog and never uses the stored activity.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MemberBalanceTwoActivity activity;
    CancelDialogListener(MemberBalanceTwoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
