/*
 * When confirmed, clears MoreInfoActivity's cache through CacheUtil, then measures the cache
 * again, shows the new size in cacheSizeView and shows a toast.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.CacheUtil;

class ClearCacheListener implements android.content.DialogInterface.OnClickListener {
  final MoreInfoActivity activity;

  ClearCacheListener(MoreInfoActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface di, int id) {
    CacheUtil.clearCache(activity);
    String totalCacheSize = null;
    // A failure while measuring is only logged: the old size text stays and the toast is still
    // shown.
    try {
      totalCacheSize = CacheUtil.getCacheSize(activity);
      activity.cacheSizeView.setText(totalCacheSize);
    } catch (Exception e) {
      e.printStackTrace();
    }
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
  }
}
