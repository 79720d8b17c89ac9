/*
 * Caches one return-product row's views: the name and SKU text, the add and minus buttons that
 * swap visibility, the plus button and the quantity field.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.EditText;
import android.widget.TextView;

class ReturnProductHolder {
  final ReturnProductAdapter adapter;
  public TextView nameView;
  public TextView skuView;
  public TextView addButton;
  public TextView reduceButton;
  public EditText quantityEdit;
  public TextView increaseButton;

  ReturnProductHolder(ReturnProductAdapter adapter) {
    this.adapter = adapter;
  }
}
