/*
 * Dialog button handler for the audited-customer search screen that dismisses the dialog by
 * cancelling it, without sending any request.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class AuditedCancelListener implements DialogInterface.OnClickListener {
    final SearchAuditedCustomerMgActivity activity;

    AuditedCancelListener(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
