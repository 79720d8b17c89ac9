/*
 * Maps a wheel selection to the activity's sort fields, updates the sort label and reloads the
 * current page with the new sort.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.utils.OnWheelItemSelectedListener;

/**
 * Listener for the sort option selector.
 */
class AllVipSortListener implements OnWheelItemSelectedListener {
    final AllVipActivity activity;

    AllVipSortListener(AllVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Update the selected text
        activity.tvStatTwo.setText(activity.sortOptions.get(position));

        // Apply sorting based on selected position
        switch (position) {
            // Position 0 clears both fields, 1 and 2 sort by order_num, and 3 and 4 sort by
            // total_pay_money, with odd positions descending. For example, position 4 sets "asc"
            // and "total_pay_money" and then reloads activity.currentPage, which is the same page
            // and not the first. Positions above 4 only change the label.
            case 0: // Default sort
                activity.sortType = "";
                activity.sortItem = "";
                activity.loadPage(activity.currentPage + "");
                break;
            case 1: // Order count descending
                activity.sortType = "desc";
                activity.sortItem = "order_num";
                activity.loadPage(activity.currentPage + "");
                break;
            case 2: // Order count ascending
                activity.sortType = "asc";
                activity.sortItem = "order_num";
                activity.loadPage(activity.currentPage + "");
                break;
            case 3: // Total pay money descending
                activity.sortType = "desc";
                activity.sortItem = "total_pay_money";
                activity.loadPage(activity.currentPage + "");
                break;
            case 4: // Total pay money ascending
                activity.sortType = "asc";
                activity.sortItem = "total_pay_money";
                activity.loadPage(activity.currentPage + "");
                break;
        }
    }
}
