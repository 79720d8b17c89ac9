/*
 * Runs an order search again for the keyword stored on a tapped history row.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

class OrderHistoryClickListener implements View.OnClickListener {
    final OrderHistoryAdapter owner;

    OrderHistoryClickListener(OrderHistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String historyKeyword = (String) view.getTag();
        // Cleared first because the search callback appends to results.
        owner.activity.results.clear();
        owner.activity.searchOrders(owner.activity.page + "", historyKeyword);
        // Puts the keyword back into the search box so the box matches the results shown.
        owner.activity.searchInput.setText(historyKeyword);
    }
}
