/*
 * Dialog button handler that cancels the dialog and then sets the app-wide AppConfig.enabled flag
 * to false, so the choice lasts after the dialog closes.
 */
package com.gallevik.zxkj.zxerp.store;

import android.content.DialogInterface;

import com.gallevik.zxkj.zxerp.global.AppConfig;

class CancelClickListener implements DialogInterface.OnClickListener {
  final StoreActivity activity;

  CancelClickListener(StoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    AppConfig.enabled = false;
  }
}
