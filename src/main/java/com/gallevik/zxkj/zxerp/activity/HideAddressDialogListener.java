/*
 * Dialog button handler that sets permissionGranted to false on NewAddAddressActivity and hides
 * its permission layout.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;
import android.view.View;

class HideAddressDialogListener implements android.content.DialogInterface.OnClickListener {
  final NewAddAddressActivity activity;

  HideAddressDialogListener(NewAddAddressActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.permissionGranted = false;
    activity.permissionLayout.setVisibility(View.GONE);
  }
}
