package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

class StoragePermissionClickListener implements android.content.DialogInterface.OnClickListener {
  final MoreInfoActivity activity;

  StoragePermissionClickListener(MoreInfoActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    boolean hasPermission = com.yanzhenjie.permission.a.a(activity, new String[]{});
    if (hasPermission) {
      activity.downloadApk();
    } else {
      com.yanzhenjie.permission.a.a(activity).a(200).a(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}).a();
    }
  }
}
