/*
 * Confirm-button handler for DeliveryMgActivity that calls cancelOut with the name captured when
 * the dialog was built, so the dialog needs no other state.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;

class DeliveryConfirmDialogListener implements DialogInterface.OnClickListener {

  final DeliveryMgActivity activity;
  final String name;

  DeliveryConfirmDialogListener(DeliveryMgActivity activity, String name) {
    this.activity = activity;
    this.name = name;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.cancelOut(name);
  }
}
