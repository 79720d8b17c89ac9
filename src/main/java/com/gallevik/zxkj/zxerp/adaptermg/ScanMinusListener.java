/*
 * Handles the minus button of a WarehouseDetailAdapter row. It lowers the row's scan count by one,
 * saves it on the item at the tagged position and tells the callback that the scan count changed.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class ScanMinusListener implements View.OnClickListener {
    final WarehouseDetailAdapter adapter;
    final WarehouseDetailHolder holder;

    ScanMinusListener(WarehouseDetailAdapter adapter, WarehouseDetailHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the row position set in getView.
        int position = (int) v.getTag();
        //calculate the current number
        String quantityText = holder.scanNumEdit.getText().toString();
        if (quantityText.equals("")) {
            quantityText = "0";
        }
        int quantityNumber = Integer.parseInt(quantityText);

        //if the current number is 0, no need to reduce
        if (quantityNumber == 0) {
            // At zero the row only swaps to the add button, and the callback is not called.
            holder.addButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.INVISIBLE);
        } else {
            quantityNumber--;
            holder.scanNumEdit.setText(quantityNumber + "");
            adapter.items.get(position).setScan_num(quantityNumber + "");
            adapter.callback.onScanChanged();
        }
    }
}
