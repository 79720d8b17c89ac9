/*
 * Runs a customer search again for the keyword stored on a tapped history row.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

class CustomerHistoryClickListener implements View.OnClickListener {
    final CustomerHistoryAdapter owner;

    CustomerHistoryClickListener(CustomerHistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String historyKeyword = (String) view.getTag();
        // Cleared first because the search callback appends to results.
        owner.activity.results.clear();
        owner.activity.searchCustomers(owner.activity.page + "", historyKeyword);
        // Puts the keyword back into the search box so the box matches the results shown.
        owner.activity.searchInput.setText(historyKeyword);
    }
}
