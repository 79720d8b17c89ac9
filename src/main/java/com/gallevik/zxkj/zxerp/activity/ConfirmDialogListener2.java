/*
 * Dialog button listener that ignores which button fired and calls
 * CommodityDetailActivity.openWechat on any click.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
  ConfirmDialogListener2(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.openWechat();
  }
}
