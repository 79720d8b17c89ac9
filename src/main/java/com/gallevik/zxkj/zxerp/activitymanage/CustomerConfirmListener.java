/*
 * Dialog button handler that runs the customer search screen's clearHistory when pressed.
 * Dismissing the dialog is left to the dialog itself.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class CustomerConfirmListener implements DialogInterface.OnClickListener {
    final SearchCustomerMgActivity activity;

    CustomerConfirmListener(SearchCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearHistory();
    }
}
