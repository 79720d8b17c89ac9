/*
 * On the UI thread, hides the header view and opens showWechatDialog with a note that the picture
 * was saved and the product name copied.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class SaveSuccessRunnable implements Runnable {
  SaveSuccessRunnable(final SaveResultListener listener) {
    this.listener = listener;
  }

  final SaveResultListener listener;

  @Override public void run() {
    listener.activity.headerView.setVisibility(View.GONE);
    listener.activity.showWechatDialog("1.图片已保存到本地\n2.商品名已复制到粘贴板");
  }
}
