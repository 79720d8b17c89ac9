/*
 * Caches one recharge row's six TextViews, so RechargeAdapter looks them up once per inflated view
 * and reuses them when rebinding.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

class RechargeHolder {
  final RechargeAdapter adapter;
  public TextView orderSnView;
  public TextView moneyView;
  public TextView payTypeView;
  public TextView statusView;
  public TextView timeView;
  public TextView cancelView;

  RechargeHolder(RechargeAdapter adapter) {
    this.adapter = adapter;
  }
}
