/*
 * Deferred work: when run, it calls setTabPadding on the activity's tabLayout with 20 for both
 * values.
 */
package com.gallevik.zxkj.zxerp.activity;

/**
 * Runnable that pads the tab layout, 20 on each side.
 */
class TabPaddingTask implements Runnable {
  final ReturnGoodsActivity activity;

  TabPaddingTask(ReturnGoodsActivity returnGoodsActivity) {
    this.activity = returnGoodsActivity;
  }

  @Override
  public void run() {
    this.activity.setTabPadding(this.activity.tabLayout, 20, 20);
  }
}
