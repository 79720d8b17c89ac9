/*
 * Confirm handler for the wheel picker of logistics companies. It copies the chosen name onto the
 * activity's logistics button, then stores the id that logisticsMap gives for that name in
 * logisticsId.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class LogisticsPickerListener implements WheelPickerCallback {
  /**
   * The activity is reached through the callback that built the picker.
   */
  final LogisticsListCallback parent;

  final WheelPickerPopup picker;

  LogisticsPickerListener(LogisticsListCallback logisticsCompanyCallback,
      WheelPickerPopup wheelPickerPopup) {
    this.parent = logisticsCompanyCallback;
    this.picker = wheelPickerPopup;
  }

  @Override
  public void onConfirm(View view) {
    String selectedItem = this.picker.getSelectedItem();
    this.parent.activity.logisticsButton.setText(selectedItem);
    this.parent.activity.logisticsId = this.parent.activity.logisticsMap.get(selectedItem);
  }
}
