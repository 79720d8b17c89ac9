/*
 * Main-thread handler for StoreActivity's update flow. Message 0, posted by DownloadThread when
 * the download or install fails, shows an update-failed toast. Other codes are ignored.
 */
package com.gallevik.zxkj.zxerp.store;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateHandler extends Handler {
  final StoreActivity activity;

  UpdateHandler(StoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        Toast.makeText(activity.getApplicationContext(), "版本更新失败!", Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
