/*
 * Makes cart group headers inert: returning true marks every group click as handled, so the
 * ExpandableListView never collapses the groups that StockCarListCallback expands.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;
import android.widget.ExpandableListView;

class StockCarGroupClickListener implements ExpandableListView.OnGroupClickListener
{
    private final StockCarListCallback callback;

    StockCarGroupClickListener(StockCarListCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        return true;
    }
}
