/*
 * Toggles the product group at the given displayItems index between two product lists. A group
 * marked expanded is flipped to false and given its full products list. Otherwise it is flipped to
 * true and given visibleProducts. In both cases the whole adapter is refreshed so the list
 * redraws.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;

import com.gallevik.zxkj.zxerp.zlist.ExpandListener;
import com.gallevik.zxkj.zxerp.zlist.ProductGroup;

class OrderGroupExpandListener implements ExpandListener {
    final OrderDetailCallback parent;

    OrderGroupExpandListener(OrderDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onExpandToggle(int index) {
        Log.d("我被点击了", "展开更多");
        // Switch the group between its full and its shortened product list
        if (this.parent.activity.displayItems.get(index).expanded) {
            this.parent.activity.displayItems.get(index).expanded = false;
            this.parent.activity.displayItems.get(index).expandedProducts = this.parent.activity.displayItems.get(index).products;
            this.parent.activity.productAdapter.notifyDataSetChanged();
            return;
        }
        this.parent.activity.displayItems.get(index).expanded = true;
        this.parent.activity.displayItems.get(index).expandedProducts = this.parent.activity.displayItems.get(index).visibleProducts;
        this.parent.activity.productAdapter.notifyDataSetChanged();
    }
}
