/*
 * Dialog button handler on the customer search screen that only cancels its dialog and leaves
 * everything else as it is.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class CustomerCancelListener implements DialogInterface.OnClickListener {
    final SearchCustomerMgActivity activity;

    CustomerCancelListener(SearchCustomerMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
