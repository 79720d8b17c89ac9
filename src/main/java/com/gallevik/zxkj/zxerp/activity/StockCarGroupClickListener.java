/*
 * Swallows group header clicks in the cart's ExpandableListView. StockCarListCallback expands
 * every group after each load, so the groups always stay open.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.ExpandableListView;

class StockCarGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final StockCarListCallback callback;

    StockCarGroupClickListener(StockCarListCallback callback) {
        this.callback = callback;
    }

    /**
     * Returning true marks the click as handled, which stops the list's default collapse.
     */
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                long id) {
        return true;
    }  //显示所有列表项，不能折叠
}
