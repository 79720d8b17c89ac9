/*
 * Dialog button handler for DeliveryMgActivity that cancels the dialog it was clicked in and
 * leaves the activity's state unchanged.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

  final DeliveryMgActivity activity;

  CancelDialogListener(DeliveryMgActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
