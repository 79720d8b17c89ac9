/*
 * Dialog button listener whose click only cancels the dialog and leaves the activity untouched.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
  final ReturnGoodsDetailOneActivity activity;

  DialogCancelListener(ReturnGoodsDetailOneActivity returnGoodsDetailOneActivity) {
    this.activity = returnGoodsDetailOneActivity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // cancel() also runs any OnCancelListener set on the dialog, which dismiss() would not.
    dialogInterface.cancel();
  }
}
