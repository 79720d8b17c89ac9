/*
 * Dialog button listener for PackageActivity that confirms receipt based on org: "0" calls
 * confirmCustomerReceipt, and any other value calls confirmSupplierReceipt.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class PaymentMethodDialogClickListener implements DialogInterface.OnClickListener {
    final PackageActivity activity;

    PaymentMethodDialogClickListener(PackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.org.equals("0")) {
            activity.confirmCustomerReceipt();
        } else {
            activity.confirmSupplierReceipt();
        }
    }
}
