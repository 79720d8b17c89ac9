/*
 * Dialog button handler that only cancels the dialog it was clicked in, so no status request is
 * sent.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.content.DialogInterface;

class CustomerStayAuditedCancelListener implements DialogInterface.OnClickListener {
    final CustomerStayAuditedFragment fragment;

    CustomerStayAuditedCancelListener(CustomerStayAuditedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
