/*
 * Records this row's position as the adapter's selectedPosition whenever its field gains or loses
 * focus, so getView knows which row to refocus.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
  final ReturnProductAdapter adapter;
  final int position;

  FocusChangeListener(ReturnProductAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    adapter.selectedPosition = position;
  }
}
