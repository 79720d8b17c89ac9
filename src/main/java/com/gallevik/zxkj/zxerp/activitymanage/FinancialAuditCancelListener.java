/*
 * Dialog button handler for the financial audit detail screen. Its only action is to cancel the
 * dialog it belongs to.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class FinancialAuditCancelListener implements DialogInterface.OnClickListener {

    final FinancialAuditDeatilActivity activity;

    FinancialAuditCancelListener(FinancialAuditDeatilActivity financialAuditDeatilActivity) {
        this.activity = financialAuditDeatilActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
