/*
 * Handles the plus button of a return-product row. It reads the quantity, with empty meaning 1.
 * While the value is below maxCount, it stores the value plus one in adapter.numbers, shows the
 * minus button and redraws. At the limit it shows a toast saying the return count is exceeded.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;
import android.widget.Toast;

class IncreaseClickListener implements View.OnClickListener {
  final ReturnProductAdapter adapter;
  final ReturnProductHolder holder;
  final int maxCount;
  final int position;

  IncreaseClickListener(ReturnProductAdapter adapter, ReturnProductHolder holder, int maxCount,
      int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.maxCount = maxCount;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    String numText = holder.quantityEdit.getText().toString();
    if (numText == null || numText.equals("")) {
      numText = "1";
    }
    int number = Integer.parseInt(numText);
    // At 1 the add button is shown first, but a successful increment below replaces it with the
    // minus button straight away.
    if (number == 1) {
      holder.addButton.setVisibility(View.VISIBLE);
      holder.reduceButton.setVisibility(View.GONE);
    }
    // For example, with maxCount 3, a value of 2 becomes 3, while 3 stays at 3 and shows the
    // toast.
    if (number < maxCount) {

      number += 1;
      adapter.numbers.set(position, String.valueOf(number));
      holder.addButton.setVisibility(View.GONE);
      holder.reduceButton.setVisibility(View.VISIBLE);

      //刷新适配器
      adapter.notifyDataSetChanged();
    } else {
      Toast.makeText(adapter.context, "超过退货数", Toast.LENGTH_SHORT).show();
    }
  }
}
