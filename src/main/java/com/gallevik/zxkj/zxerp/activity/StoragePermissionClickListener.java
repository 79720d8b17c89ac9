/*
 * When the dialog button is clicked, starts the APK download in MoreInfoActivity if
 * write-external-storage permission is already held. Otherwise it asks for that permission through
 * AndPermission, and the result comes back under request code 200.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;

import com.yanzhenjie.permission.AndPermission;

class StoragePermissionClickListener implements android.content.DialogInterface.OnClickListener {
  final MoreInfoActivity activity;

  StoragePermissionClickListener(MoreInfoActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    boolean hasPermission = AndPermission.hasPermission(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    if (hasPermission) {
      activity.downloadApk();
    } else {
      AndPermission.with(activity).requestCode(200).permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}).send();
    }
  }
}
