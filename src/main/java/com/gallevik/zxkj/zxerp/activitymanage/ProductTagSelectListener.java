/*
 * On select, dismisses the tag popup, then stores the selected positions in the activity's
 * selectedTags and shows the popup's selected-items string in productTagView.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.region.popup.MultiSelectPopup;
import com.gallevik.zxkj.zxerp.region.popup.ViewSelectListener;

class ProductTagSelectListener implements ViewSelectListener {

  final ProductTagLoadCallback parent;
  final MultiSelectPopup dialog;

  ProductTagSelectListener(ProductTagLoadCallback parent, MultiSelectPopup dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onSelect(View view) {
    this.dialog.dismiss();
    String selectedItems = this.dialog.getSelectedItems();
    // The activity keeps indices into the popup's tag list, while the view shows their text form.
    parent.activity.selectedTags = this.dialog.getSelectedPositions();
    parent.activity.productTagView.setText(selectedItems);
  }
}
