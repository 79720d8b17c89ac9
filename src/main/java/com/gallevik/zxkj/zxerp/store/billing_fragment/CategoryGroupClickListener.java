/*
 * Turns a tap on a top-level category into selectCategory(group, -1), where -1 means the whole
 * group rather than one subcategory.
 */
package com.gallevik.zxkj.zxerp.store.billing_fragment;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 点大类：选中整个大类，不折叠
 */
class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ChooseGoodsFm fragment;

    CategoryGroupClickListener(ChooseGoodsFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        fragment.selectCategory(groupPosition, -1);
        return true;
    }
}
