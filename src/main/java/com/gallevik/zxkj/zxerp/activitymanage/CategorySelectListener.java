/*
 * On confirm, copies the picked category name into the activity's categoryView. It then looks up
 * the name's id in the map from CategoryLoadCallback and stores it in categoryId.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

import java.util.HashMap;

class CategorySelectListener implements WheelPickerCallback {

  final CategoryLoadCallback parent;
  final WheelPickerPopup dialog;
  final HashMap nameToIdMap;

  CategorySelectListener(CategoryLoadCallback parent, WheelPickerPopup dialog, HashMap nameToIdMap) {
    this.parent = parent;
    this.dialog = dialog;
    this.nameToIdMap = nameToIdMap;
  }

  @Override public void onConfirm(View view) {
    String selected = dialog.getSelectedItem();
    parent.activity.categoryView.setText(selected);
    // If the selected text is not a key in the map, categoryId becomes null.
    parent.activity.categoryId = (String) nameToIdMap.get(selected);
  }
}
