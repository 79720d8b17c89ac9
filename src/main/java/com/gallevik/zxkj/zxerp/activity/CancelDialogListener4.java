/*
 * Dialog button listener for CommodityDetailActivity whose onClick runs no code, so pressing its
 * button triggers nothing here.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class CancelDialogListener4 implements DialogInterface.OnClickListener {
  CancelDialogListener4(final CommodityDetailActivity activity) {
    this.activity = activity;
  }

  final CommodityDetailActivity activity;

  @Override public void onClick(DialogInterface dialog, int which) {

  }
}
