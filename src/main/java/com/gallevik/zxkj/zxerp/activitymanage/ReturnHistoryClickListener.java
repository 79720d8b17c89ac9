/*
 * Runs a return search again for the keyword stored on a tapped history row.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

class ReturnHistoryClickListener implements View.OnClickListener {
    final ReturnHistoryAdapter owner;

    ReturnHistoryClickListener(ReturnHistoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String historyKeyword = (String) view.getTag();
        // Cleared first because the search results are appended to this list.
        owner.activity.results.clear();
        owner.activity.searchReturns(owner.activity.page + "", historyKeyword);
        // Puts the keyword back into the search box so the box matches the results shown.
        owner.activity.searchInput.setText(historyKeyword);
    }
}
