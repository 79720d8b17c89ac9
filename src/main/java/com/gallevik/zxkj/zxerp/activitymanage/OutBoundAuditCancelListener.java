/*
 * Dialog button handler on the outbound audit screen that only cancels the dialog; the stored
 * activity is never used.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class OutBoundAuditCancelListener implements DialogInterface.OnClickListener {
    final OutBoundAuditActivity activity;

    OutBoundAuditCancelListener(OutBoundAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
