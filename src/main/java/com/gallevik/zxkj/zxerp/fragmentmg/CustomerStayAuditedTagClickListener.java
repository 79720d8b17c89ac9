/*
 * Passes the customer id held in a clicked view's tag to the fragment, which shows the audit
 * confirmation for it.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.view.View;

import com.gallevik.zxkj.zxerp.adaptermg.CustomerClickCallback;

class CustomerStayAuditedTagClickListener implements CustomerClickCallback {
    final CustomerStayAuditedListCallback callback;

    CustomerStayAuditedTagClickListener(CustomerStayAuditedListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCustomerClick(View v) {
        // A tag that is not a String makes this cast throw ClassCastException.
        String customerId = (String) v.getTag();
        callback.fragment.showAuditConfirm(customerId);
    }
}
