/*
 * On confirm, reads the picked brand name from the popup and shows it in the activity's brandView.
 * It then stores the matching id from the map built by BrandLoadCallback in brandId.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

import java.util.HashMap;

class BrandSelectListener implements WheelPickerCallback {

  final BrandLoadCallback parent;
  final WheelPickerPopup dialog;
  final HashMap nameToIdMap;

  BrandSelectListener(BrandLoadCallback parent, WheelPickerPopup dialog, HashMap nameToIdMap) {
    this.parent = parent;
    this.dialog = dialog;
    this.nameToIdMap = nameToIdMap;
  }

  @Override public void onConfirm(View view) {
    String selected = dialog.getSelectedItem();
    parent.activity.brandView.setText(selected);
    // A name that is absent from the map leaves brandId null.
    parent.activity.brandId = (String) nameToIdMap.get(selected);
  }
}
