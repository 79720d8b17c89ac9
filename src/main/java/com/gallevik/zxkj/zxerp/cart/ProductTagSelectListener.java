package com.gallevik.zxkj.zxerp.cart;

import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.library.TagSelectListener;

import java.util.List;

/**
 * Forwards a product-tag selection to onProductTagSelected, passing position and isSelected
 * through unchanged.
 */
class ProductTagSelectListener implements TagSelectListener {
    final BrandFilterPopup popup;

    ProductTagSelectListener(BrandFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        popup.callback.onProductTagSelected(parent,selectedList,position,isSelected);
    }
}
