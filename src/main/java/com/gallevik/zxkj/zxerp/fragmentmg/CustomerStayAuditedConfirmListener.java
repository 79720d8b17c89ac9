/*
 * Dialog button handler that asks the fragment to update a customer's status. It passes the fixed
 * status string "1" together with the text given at construction.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.content.DialogInterface;

class CustomerStayAuditedConfirmListener implements DialogInterface.OnClickListener {
    final CustomerStayAuditedFragment fragment;
    final String text;

    CustomerStayAuditedConfirmListener(CustomerStayAuditedFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.updateCustomerStatus("1", text);
    }
}
