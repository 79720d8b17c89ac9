/*
 * Dialog button handler for SearchAuditedCustomerMgActivity that only cancels the dialog it is
 * attached to and has no other effect.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener{
    final SearchAuditedCustomerMgActivity activity;

    CancelDialogListener3(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
