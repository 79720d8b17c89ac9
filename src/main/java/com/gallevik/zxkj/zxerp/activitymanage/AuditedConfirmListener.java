/*
 * Dialog button handler that asks the audited-customer screen to update the status to "1" for the
 * text it was given when built.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class AuditedConfirmListener implements DialogInterface.OnClickListener {
    final SearchAuditedCustomerMgActivity activity;
    /**
     * Passed unchanged as the second argument to updateStatus.
     */
    final String text;

    AuditedConfirmListener(SearchAuditedCustomerMgActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.updateStatus("1", text);
    }
}
