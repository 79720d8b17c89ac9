/*
 * Handles the minus button of a return-product row. It reads the row's quantity field, treating
 * empty as 1. At 1 or below it switches the row to its add button and resets the field to 1.
 * Otherwise it stores the value minus one in adapter.numbers and redraws the list.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener {
  final ReturnProductAdapter adapter;
  final ReturnProductHolder holder;
  final int position;

  DecreaseClickListener(ReturnProductAdapter adapter, ReturnProductHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    String numText = holder.quantityEdit.getText().toString();
    if (numText == null || numText.equals("")) {
      numText = "1";
    }
    int number = Integer.parseInt(numText);
    if (number < 2) {
      holder.addButton.setVisibility(View.VISIBLE);
      holder.reduceButton.setVisibility(View.GONE);
      holder.quantityEdit.setText(String.valueOf(1));
    } else {
      number-=1;
      // The field is not edited directly here; notifyDataSetChanged makes getView write
      // numbers[position] back into it, so "3" becomes "2".
      adapter.numbers.set(position, String.valueOf(number));

      //刷新
      adapter.notifyDataSetChanged();
    }
  }
}
