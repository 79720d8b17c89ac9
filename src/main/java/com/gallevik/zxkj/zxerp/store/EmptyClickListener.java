/*
 * Dialog button handler with an empty body, for a button that needs no action of its own.
 */
package com.gallevik.zxkj.zxerp.store;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
  final StoreActivity activity;

  EmptyClickListener(StoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
