/*
 * Lowers the return quantity on ReturnProductDetailActivity by one and refuses to go below 1,
 * keeping the input field and returnQuantity in step.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

class DecreaseClickListener implements View.OnClickListener {
    final ReturnProductDetailActivity activity;

    DecreaseClickListener(ReturnProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field reads as 0, which then takes the below-1 branch.
        int count = Integer.parseInt(activity.quantityInput.getText().toString().equals("") ? "0" : activity.quantityInput.getText().toString());
        if (count <= 1) {
            Toast.makeText(activity, "商品数量不能小于1", Toast.LENGTH_SHORT).show();
        } else {
            // Example: a field showing 3 gives a count of 2, which is written to both the field
            // and returnQuantity.
            count -= 1;
            activity.quantityInput.setText(String.valueOf(count));
            activity.returnQuantity = count;
            activity.reduceDisabledButton.setVisibility(View.GONE);
            activity.reduceButton.setVisibility(View.VISIBLE);
        }

        // This check uses the updated count, so stepping from 2 to 1 swaps the add buttons in the
        // same click.
        if (count <= 1) {
            activity.addButton.setVisibility(View.GONE);
            activity.addDisabledButton.setVisibility(View.VISIBLE);
        }
    }
}
