/*
 * Dialog button handler for MoreInfoActivity that cancels the dialog it was clicked in and takes
 * no other action.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class CancelDialogListener2 implements android.content.DialogInterface.OnClickListener {
  final MoreInfoActivity activity;

  CancelDialogListener2(MoreInfoActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface di, int which) {
    di.cancel();
  }
}
