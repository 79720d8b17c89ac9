/*
 * Handles the negative choice of the clear-history dialog in SearchAuditedCustomerMgActivity. It
 * only cancels the dialog and leaves the activity alone.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

/**
 * Closes the clear-history dialog and keeps the search words.
 */
class AuditedClearCancelListener implements DialogInterface.OnClickListener {
    final SearchAuditedCustomerMgActivity activity;

    AuditedClearCancelListener(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
