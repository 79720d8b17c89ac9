/*
 * Ignores which button index it gets; all of the work is in
 * ReturnGoodsDetailOneActivity.cancelReturn, and this class only forwards the click to it.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

/**
 * Dialog confirm button that starts the cancel-return request.
 */
class CancelDialogPositiveListener2 implements DialogInterface.OnClickListener {
  final ReturnGoodsDetailOneActivity activity;

  CancelDialogPositiveListener2(ReturnGoodsDetailOneActivity returnGoodsDetailOneActivity) {
    this.activity = returnGoodsDetailOneActivity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.activity.cancelReturn();
  }
}
