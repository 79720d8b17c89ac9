/*
 * Dialog button handler for MoreInfoActivity that only cancels the clicked dialog, the same effect
 * as CancelDialogListener2.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
  final MoreInfoActivity activity;

  DismissDialogListener(MoreInfoActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface di, int which) {
    di.cancel();
  }
}
