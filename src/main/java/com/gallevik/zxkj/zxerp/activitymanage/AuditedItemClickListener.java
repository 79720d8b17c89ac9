/*
 * Passes a tapped row in the audited customer list on to the activity's audit confirmation, using
 * the customer id held in the view's tag.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.adaptermg.CustomerClickCallback;

class AuditedItemClickListener implements CustomerClickCallback {
    final AuditedSearchCallback owner;

    AuditedItemClickListener(AuditedSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCustomerClick(View view) {
        // The adapter must tag each clickable view with a String id, or this cast fails.
        String customer_id = (String) view.getTag();
        owner.activity.confirmAudit(customer_id);
    }
}
