/*
 * Timer task that sets StoreActivity.flag back to false once its delay has elapsed.
 */
package com.gallevik.zxkj.zxerp.store;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
  final StoreActivity activity;

  ResetFlagTask(StoreActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.flag = false;
  }
}
