/*
 * Raises the return quantity in quantityInput by one, up to maxQuantity, and copies it into
 * returnQuantity. The visibility of the activity's buttons and hints is then updated from the
 * resulting value.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.Toast;

class ReturnQuantityIncreaseListener implements View.OnClickListener {

    final StoreReturnGoodsDetailActivity activity;
    final int maxQuantity;

    ReturnQuantityIncreaseListener(StoreReturnGoodsDetailActivity activity, int maxQuantity) {
        this.activity = activity;
        this.maxQuantity = maxQuantity;
    }

    @Override
    public void onClick(View v) {
        String currentString = activity.quantityInput.getText().toString();
        // Empty text counts as 0, so a tap on an empty field sets it to 1.
        currentString = currentString.equals("") ? "0" : currentString;
        int current = Integer.parseInt(currentString);
        if (current >= maxQuantity) {
            Toast.makeText(activity, "超出可退货数量", Toast.LENGTH_SHORT).show();
        } else {
            current++;
            activity.quantityInput.setText(String.valueOf(current));
            activity.returnQuantity = current;
        }
        if (current > 1) {
            activity.increaseButton.setVisibility(View.VISIBLE);
            activity.unavailableHintView.setVisibility(View.GONE);
        }
        // With maxQuantity 3, a tap at 2 yields 3, and this branch shows unavailableView and hides
        // decreaseButton.
        if (current >= maxQuantity) {
            activity.unavailableView.setVisibility(View.VISIBLE);
            activity.decreaseButton.setVisibility(View.GONE);
        }
    }
}
