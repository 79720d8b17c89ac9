/*
 * Dialog button handler that erases the saved search history of SearchAuditedCustomerMgActivity
 * through clearHistory, for whichever button it is set on.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class SearchRefreshDialogListener implements DialogInterface.OnClickListener {
    final SearchAuditedCustomerMgActivity activity;

    SearchRefreshDialogListener(SearchAuditedCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearHistory();
    }
}
