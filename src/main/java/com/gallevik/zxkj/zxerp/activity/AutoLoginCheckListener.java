/*
 * Each time the checkbox is toggled, writes its state through SpUtil as a boolean, true when
 * checked and false when not, with "auto_login" passed as both string arguments.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.CompoundButton;

import com.gallevik.zxkj.zxerp.utils.SpUtil;

class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
  final MoreInfoActivity activity;

  AutoLoginCheckListener(MoreInfoActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      SpUtil.putBooleanPreference(activity, "auto_login", "auto_login", true);
    } else {
      SpUtil.putBooleanPreference(activity, "auto_login", "auto_login", false);
    }
  }
}
