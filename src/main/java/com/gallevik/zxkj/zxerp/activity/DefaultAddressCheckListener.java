/*
 * Copies the default-address switch into NewAddAddressActivity.isDefault, as the string "1" when
 * checked and "0" when unchecked.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.CompoundButton;

class DefaultAddressCheckListener implements CompoundButton.OnCheckedChangeListener {
  final NewAddAddressActivity activity;

  DefaultAddressCheckListener(NewAddAddressActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked){
      activity.isDefault = "1";
    } else {
      activity.isDefault = "0";
    }
  }
}
