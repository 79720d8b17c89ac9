/*
 * Checks typing in a return-product quantity field and copies the value into adapter.numbers, at
 * the position stored in the field's tag. Values from 2 to maxCount are saved and switch the row
 * to its minus button. Values above maxCount make the field be rewritten to maxCount. Below 2, a
 * toast asks for a number greater than 1. An empty field records "1".
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

class QuantityTextWatcher implements TextWatcher {
  final ReturnProductAdapter adapter;
  final ReturnProductHolder holder;
  final int maxCount;

  QuantityTextWatcher(ReturnProductAdapter adapter, ReturnProductHolder holder, int maxCount) {
    this.adapter = adapter;
    this.holder = holder;
    this.maxCount = maxCount;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    String numText = s.toString();
    // The plain tag must hold the Integer position; ReturnProductAdapter sets it before adding
    // this watcher.
    final int position = (int) holder.quantityEdit.getTag();
    if (numText != null && !numText.equals("")) {
      // A value beyond int range makes parseInt throw; it is treated as above the limit.
      int number;
      try {
        number = Integer.parseInt(numText);
      } catch (NumberFormatException e) {
        number = Integer.MAX_VALUE;
      }
      // Below 2 nothing is written to numbers, so the stored value keeps its previous entry.
      if (number < 2) {
        holder.addButton.setVisibility(View.VISIBLE);
        holder.reduceButton.setVisibility(View.GONE);
        Toast.makeText(adapter.context, "请输入一个大于1的数字", Toast.LENGTH_SHORT).show();
      } else if (number > maxCount) {

        //超过的情况，设置为最大数
        int n = maxCount;
        // This setText runs this watcher again with maxCount, which then falls in the accepted
        // range; for example, maxCount 5 and input 9 give "5".
        holder.quantityEdit.setText(String.valueOf(n));
        adapter.numbers.set(position, String.valueOf(n));
        //更新
        adapter.notifyDataSetChanged();
      } else {
        holder.addButton.setVisibility(View.GONE);
        holder.reduceButton.setVisibility(View.VISIBLE);

        adapter.numbers.set(position, String.valueOf(number));
        //刷新
        adapter.notifyDataSetChanged();
      }
    }else{
      adapter.numbers.set(position,String.valueOf("1"));
      holder.addButton.setVisibility(View.VISIBLE);
      holder.reduceButton.setVisibility(View.GONE);
    }
  }
}
