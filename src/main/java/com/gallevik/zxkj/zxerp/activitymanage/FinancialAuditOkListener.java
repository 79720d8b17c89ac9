/*
 * Dialog button handler that forwards a click to denyAudit on the financial audit detail screen,
 * whichever button it is attached to.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class FinancialAuditOkListener implements DialogInterface.OnClickListener {

    final FinancialAuditDeatilActivity activity;

    FinancialAuditOkListener(FinancialAuditDeatilActivity financialAuditDeatilActivity) {
        this.activity = financialAuditDeatilActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.denyAudit();
    }
}
