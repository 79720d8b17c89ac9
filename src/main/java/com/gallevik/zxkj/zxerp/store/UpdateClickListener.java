/*
 * Dialog button handler that starts downloading the newer app version by calling
 * StoreActivity.downloadApk.
 */
package com.gallevik.zxkj.zxerp.store;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener {
  final StoreActivity activity;

  UpdateClickListener(StoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    //下载最新的版本程序
    activity.downloadApk();
  }
}
