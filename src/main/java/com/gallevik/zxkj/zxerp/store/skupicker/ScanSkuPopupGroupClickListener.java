/*
 * Consumes every click on a group header by returning true, so no group collapses and all groups
 * stay as show() expanded them.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import android.view.View;
import android.widget.ExpandableListView;

class ScanSkuPopupGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ProductPickerDialog popup;
    ScanSkuPopupGroupClickListener(ProductPickerDialog popup){
        this.popup = popup;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        //拦截分组点击，分组保持展开
        return true;
    }
}
