/*
 * When the cancel view is clicked, passes the order number captured for its row to
 * RechargeAdapter's listener.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

class OrderClickListener implements View.OnClickListener {
  final RechargeAdapter adapter;
  final String orderSn;

  OrderClickListener(RechargeAdapter adapter, String orderSn) {
    this.adapter = adapter;
    this.orderSn = orderSn;
  }

  @Override
  public void onClick(View v) {
    adapter.listener.onResult(orderSn);
  }
}
