/*
 * On confirm, puts the picked line name into the activity's lineView and sets lineId to that
 * name's id from ProductLineLoadCallback's map; an unknown name gives null.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

import java.util.HashMap;

class ProductLineSelectListener implements WheelPickerCallback {

  final ProductLineLoadCallback parent;
  final WheelPickerPopup dialog;
  final HashMap nameToIdMap;

  ProductLineSelectListener(ProductLineLoadCallback parent, WheelPickerPopup dialog, HashMap nameToIdMap) {
    this.parent = parent;
    this.dialog = dialog;
    this.nameToIdMap = nameToIdMap;
  }

  @Override public void onConfirm(View view) {
    // The text shown and the id stored both come from this one selected row.
    String selected = dialog.getSelectedItem();
    parent.activity.lineView.setText(selected);
    parent.activity.lineId = (String) nameToIdMap.get(selected);
  }
}
