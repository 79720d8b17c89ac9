/*
 * Group click handler that returns true, marking every group click as handled so a tap never
 * collapses or expands a group.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;
import android.widget.ExpandableListView;

class IgnoreGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ExpandableScanResultPopup popup;

    IgnoreGroupClickListener( ExpandableScanResultPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
