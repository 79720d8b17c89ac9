/*
 * Lowers the return quantity shown in quantityInput by one, keeping it at 1 or more, and stores
 * the new value in the activity's returnQuantity.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.Toast;

class ReturnQuantityDecreaseListener implements View.OnClickListener {

    final StoreReturnGoodsDetailActivity activity;

    ReturnQuantityDecreaseListener(StoreReturnGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int current;
        String currentString = activity.quantityInput.getText().toString();
        // Empty text counts as 0, which is below the lower limit, so the tap only shows the toast.
        currentString = currentString.equals("") ? "0" : currentString;
        current = Integer.parseInt(currentString);
        if (current <= 1) {
            Toast.makeText(activity, "商品数量不能小于1", Toast.LENGTH_SHORT).show();
        } else {
            current--;
            activity.quantityInput.setText(String.valueOf(current));
            activity.returnQuantity = current;
            activity.unavailableView.setVisibility(View.GONE);
            activity.decreaseButton.setVisibility(View.VISIBLE);
        }
        // This runs after either branch. Reaching 1 (for example 2 becomes 1), or starting at 1 or
        // less, hides increaseButton and shows unavailableHintView.
        if (current <= 1) {
            activity.increaseButton.setVisibility(View.GONE);
            activity.unavailableHintView.setVisibility(View.VISIBLE);
        }
    }
}
