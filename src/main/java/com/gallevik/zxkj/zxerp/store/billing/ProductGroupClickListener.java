/*
 * Consumes every group click in the product list, so the groups that OrderPriceCallback expanded
 * stay open.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 商品组点击监听
 */
class ProductGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final OrderPriceCallback parent;

    ProductGroupClickListener(OrderPriceCallback parent) {
        this.parent = parent;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the click as handled, so ExpandableListView does not collapse or
        // expand the group.
        return true;
    }
}
