/*
 * Dialog button handler on the financial audit detail screen. A click cancels the dialog and does
 * nothing else to the screen.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class FinancialAuditCloseListener implements DialogInterface.OnClickListener {

    final FinancialAuditDeatilActivity activity;

    FinancialAuditCloseListener(FinancialAuditDeatilActivity financialAuditDeatilActivity) {
        this.activity = financialAuditDeatilActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
