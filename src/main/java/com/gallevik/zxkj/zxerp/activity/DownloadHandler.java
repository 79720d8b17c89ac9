/*
 * Handles messages for MoreInfoActivity on its looper. For what 0, which the APK download thread
 * sends on failure, it shows a toast saying the new-version download failed; other codes are
 * ignored.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadHandler extends Handler {
  final MoreInfoActivity activity;

  DownloadHandler(MoreInfoActivity activity) {
      this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch(msg.what) {
      case 0: 
        Toast.makeText(activity.getApplicationContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
