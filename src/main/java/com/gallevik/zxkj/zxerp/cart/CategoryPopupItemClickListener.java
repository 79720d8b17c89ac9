/*
 * Handles a tap in the sub-category list. It passes the parent view, the position and the popup's
 * subAdapter to categorySelectListener, then dismisses the popup.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;
import android.widget.AdapterView;

class CategoryPopupItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryPopupWindow popup;

    CategoryPopupItemClickListener(CategoryPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popup.categorySelectListener.onCategorySelected(parent, position, popup.subAdapter);
        popup.popupWindow.dismiss();
    }
}
