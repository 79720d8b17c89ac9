/*
 * Raises the return quantity by one up to maxCount, the limit given at construction. It updates
 * the input field and returnQuantity together and shows a toast when the limit is already reached.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

class IncreaseClickListener implements View.OnClickListener {
    final ReturnProductDetailActivity activity;
    final int maxCount;

    IncreaseClickListener(ReturnProductDetailActivity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View v) {
        int count = Integer.parseInt(activity.quantityInput.getText().toString().equals("") ? "0" : activity.quantityInput.getText().toString());
        // Example: with maxCount 3, a field showing 3 stays at 3 and shows the toast, while a
        // field showing 2 becomes 3.
        if (count >= maxCount) {
            Toast.makeText(activity, "超出可退货数量", Toast.LENGTH_SHORT).show();
        } else {
            count += 1;
            activity.quantityInput.setText(String.valueOf(count));
            activity.returnQuantity = count;
        }

        if (count > 1) {
            activity.addButton.setVisibility(View.VISIBLE);
            activity.addDisabledButton.setVisibility(View.GONE);
        }

        // This check runs after the increment, so the step that reaches maxCount also swaps the
        // reduce buttons.
        if (count >= maxCount) {
            activity.reduceDisabledButton.setVisibility(View.VISIBLE);
            activity.reduceButton.setVisibility(View.GONE);
        }
    }
}
