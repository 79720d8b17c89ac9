/*
 * Consumes every group click on the cart list by returning true. The groups, which
 * OrderCarListCallback expands after each load, therefore can never be collapsed by the user.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.ExpandableListView;

// 分组点击
class OrderCarGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final OrderCarListCallback parent;

    OrderCarGroupClickListener(OrderCarListCallback parent) {
        this.parent = parent;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true; // 阻止点击事件
    }
}
