/*
 * Dialog button handler that forwards a click to approveAudit on the financial audit detail
 * screen, without reading which button fired.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class FinancialAuditSubmitListener implements DialogInterface.OnClickListener {

    final FinancialAuditDeatilActivity activity;

    FinancialAuditSubmitListener(FinancialAuditDeatilActivity financialAuditDeatilActivity) {
        this.activity = financialAuditDeatilActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.approveAudit();
    }
}
