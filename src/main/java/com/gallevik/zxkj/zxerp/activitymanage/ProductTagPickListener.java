/*
 * Select handler for the product-tag popup: it closes the popup, reads its selected items as one
 * string and shows that string in tagView, reaching the activity through the ProductTagCallback
 * that built this listener.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.region.popup.MultiSelectPopup;
import com.gallevik.zxkj.zxerp.region.popup.ViewSelectListener;

class ProductTagPickListener implements ViewSelectListener {

    final ProductTagCallback parent;
    final MultiSelectPopup tagPicker;

    ProductTagPickListener(ProductTagCallback parent, MultiSelectPopup tagPicker) {
        this.parent = parent;
        this.tagPicker = tagPicker;
    }

    @Override
    public void onSelect(View view) {
        tagPicker.dismiss();
        String selected = tagPicker.getSelectedItems();
        parent.activity.tagView.setText(selected);
    }
}
