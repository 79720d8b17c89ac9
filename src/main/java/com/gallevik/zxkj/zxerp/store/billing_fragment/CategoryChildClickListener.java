/*
 * Forwards a tap on a subcategory to ChooseGoodsFm.selectCategory with the group and child
 * positions; that call marks the subcategory selected and loads its goods.
 */
package com.gallevik.zxkj.zxerp.store.billing_fragment;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 点小类：选中这个小类
 */
class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseGoodsFm fragment;

    CategoryChildClickListener(ChooseGoodsFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        fragment.selectCategory(groupPosition, childPosition);
        // Returning true tells the list the click is handled.
        return true;
    }
}
