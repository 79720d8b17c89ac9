package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

/**
 * Dialog confirm button that starts the cancel-return request.
 */
class CancelReturnConfirmListener implements DialogInterface.OnClickListener {
  final ReturnGoodsDetailOneActivity activity;

  CancelReturnConfirmListener(ReturnGoodsDetailOneActivity returnGoodsDetailOneActivity) {
    this.activity = returnGoodsDetailOneActivity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.activity.cancelReturn();
  }
}
