/*
 * Handles the plus button of a WarehouseDetailAdapter row. It raises the scan count by one with no
 * upper limit, saves it on the item at the tagged position, shows the minus button and notifies
 * the callback.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;

class ScanPlusListener implements View.OnClickListener {
    final WarehouseDetailAdapter adapter;
    final WarehouseDetailHolder holder;

    ScanPlusListener(WarehouseDetailAdapter adapter, WarehouseDetailHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        //calculate the current number
        String quantityText = holder.scanNumEdit.getText().toString();
        // Empty text counts as zero, so the first tap gives 1.
        if (quantityText.equals("")) {
            quantityText = "0";
        }
        int quantityNumber = Integer.parseInt(quantityText);
        quantityNumber++;
        holder.addButton.setVisibility(View.INVISIBLE);
        holder.minusButton.setVisibility(View.VISIBLE);

        holder.scanNumEdit.setText(quantityNumber + "");
        adapter.items.get(position).setScan_num(quantityNumber + "");
        adapter.callback.onScanChanged();
    }

}
