/*
 * Checks each edit of the return quantity against maxQuantity after the text changes. Values above
 * the limit are clamped: returnQuantity and the field are both set to maxQuantity, and a toast is
 * shown. Values within the limit are copied into returnQuantity as typed. The visibility of the
 * activity's buttons and hints then follows from the value.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

class ReturnQuantityWatcher implements TextWatcher {

    final StoreReturnGoodsDetailActivity activity;
    final int maxQuantity;

    ReturnQuantityWatcher(StoreReturnGoodsDetailActivity activity, int maxQuantity) {
        this.activity = activity;
        this.maxQuantity = maxQuantity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int current = 0;
        String currentString = s.toString();
        // Empty text counts as 0 and is stored as returnQuantity 0.
        currentString = currentString.equals("") ? "0" : currentString;
        // Non-numeric text or values beyond int range make parseInt throw; such input is treated as
        // above the limit.
        try {
            current = Integer.parseInt(currentString);
        } catch (NumberFormatException e) {
            current = Integer.MAX_VALUE;
        }
        // With maxQuantity 5, typing 8 stores 5 and rewrites the field to "5". Typing 4 stores 4
        // unchanged.
        if (current > maxQuantity) {
            Toast.makeText(activity, "超出可退货数量", Toast.LENGTH_SHORT).show();
            activity.returnQuantity = maxQuantity;
            activity.quantityInput.setText(maxQuantity + "");
            activity.unavailableView.setVisibility(View.VISIBLE);
            activity.decreaseButton.setVisibility(View.GONE);
        } else {
            activity.returnQuantity = current;
            activity.unavailableView.setVisibility(View.GONE);
            activity.decreaseButton.setVisibility(View.VISIBLE);
        }
        // This check uses the value as typed, before clamping. With maxQuantity 1 and 3 typed, the
        // field becomes 1, yet increaseButton is made visible.
        if (current <= 1) {
            activity.increaseButton.setVisibility(View.GONE);
            activity.unavailableHintView.setVisibility(View.VISIBLE);
        } else {
            activity.increaseButton.setVisibility(View.VISIBLE);
            activity.unavailableHintView.setVisibility(View.GONE);
        }
    }
}
