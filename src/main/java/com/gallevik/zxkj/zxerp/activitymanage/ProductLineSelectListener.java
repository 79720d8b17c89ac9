package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class ProductLineSelectListener implements WheelPickerCallback {

  final ProductLineLoadCallback parent;
  final WheelPickerPopup dialog;

  ProductLineSelectListener(ProductLineLoadCallback parent, WheelPickerPopup dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onConfirm(View view) {
    String selected = dialog.getSelectedItem();
    parent.activity.lineView.setText(selected);
  }
}
