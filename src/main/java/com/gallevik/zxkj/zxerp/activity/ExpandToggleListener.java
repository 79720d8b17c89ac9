/*
 * Toggles the expansion of one product group in ConfirmOrderActivity's list and refreshes the
 * adapter.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;

import com.gallevik.zxkj.zxerp.zlist.ExpandListener;
import com.gallevik.zxkj.zxerp.zlist.LtProductGroup;

class ExpandToggleListener implements ExpandListener {
    final ConfirmOrderActivity activity;

    ExpandToggleListener(ConfirmOrderActivity confirmOrderActivity) {
        this.activity = confirmOrderActivity;
    }

    @Override
    public void onExpandToggle(int i) {
        Log.d("我被点击了", "展开更多");
        // Collapsing sets expandedProducts to the group's products list, and expanding sets it to
        // visibleProducts. The adapter is notified in both branches so the list redraws.
        if (this.activity.listItems.get(i).expanded) {
            this.activity.listItems.get(i).expanded = false;
            this.activity.listItems.get(i).expandedProducts = this.activity.listItems.get(i).products;
            this.activity.listAdapter.notifyDataSetChanged();
            return;
        }
        this.activity.listItems.get(i).expanded = true;
        this.activity.listItems.get(i).expandedProducts = this.activity.listItems.get(i).visibleProducts;
        this.activity.listAdapter.notifyDataSetChanged();
    }
}
