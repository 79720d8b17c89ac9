/*
 * Checks each edit of the quantity field against maxCount. Values above the limit are clamped back
 * to maxCount; every result is stored in returnQuantity and the add and reduce button pairs are
 * updated to match. Only afterTextChanged does any work.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

class QuantityTextWatcher implements TextWatcher {
    final ReturnProductDetailActivity activity;
    final int maxCount;

    QuantityTextWatcher(ReturnProductDetailActivity activity, int maxCount) {
        this.activity = activity;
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
        // A value beyond int range makes parseInt throw; it is treated as above the limit.
        int count;
        try {
            count = Integer.parseInt(s.toString().equals("") ? "0" : s.toString());
        } catch (NumberFormatException e) {
            count = Integer.MAX_VALUE;
        }

        // Example: with maxCount 5, typing 8 shows a toast and resets the field to 5, while typing
        // 4 is stored unchanged.
        if (count > maxCount) {
            Toast.makeText(activity, "超出可退货数量", Toast.LENGTH_SHORT).show();
            activity.returnQuantity = maxCount;
            // setText runs this watcher again at once with maxCount, and that nested pass takes
            // the else branch; the visibility lines after this call run last, so their settings
            // are the ones that remain.
            activity.quantityInput.setText(maxCount + "");

            activity.reduceDisabledButton.setVisibility(View.VISIBLE);
            activity.reduceButton.setVisibility(View.GONE);
        } else {
            // An empty field reaches this branch as 0 and is stored as 0.
            activity.returnQuantity = count;
            activity.reduceDisabledButton.setVisibility(View.GONE);
            activity.reduceButton.setVisibility(View.VISIBLE);
        }

        // This uses count from before clamping, so for an over-limit entry it tests the parsed
        // number rather than maxCount.
        if (count <= 1) {
            activity.addButton.setVisibility(View.GONE);
            activity.addDisabledButton.setVisibility(View.VISIBLE);
        } else {
            activity.addButton.setVisibility(View.VISIBLE);
            activity.addDisabledButton.setVisibility(View.GONE);
        }
    }
}
