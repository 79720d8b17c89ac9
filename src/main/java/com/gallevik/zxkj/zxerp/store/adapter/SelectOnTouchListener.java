/*
 * On any touch of a quantity field, stores the position held in the field's tag as
 * selectedPosition. It returns false, so the field still handles the touch as usual.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.MotionEvent;
import android.view.View;

class SelectOnTouchListener implements View.OnTouchListener {
  final ReturnProductAdapter adapter;

  SelectOnTouchListener(ReturnProductAdapter adapter) {
    this.adapter = adapter;
  }

  //保存被触摸的输入框的位置
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    adapter.selectedPosition = (Integer) v.getTag();
    return false;
  }
}
