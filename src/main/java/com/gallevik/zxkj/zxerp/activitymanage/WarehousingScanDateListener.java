/*
 * Date handler for WarehousingScanActivity: a warehouseLabel of "produceAt" sets the start date of
 * the row at selectedIndex, and any other label sets its end date.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

class WarehousingScanDateListener implements OnDateSelectListener {

    final WarehousingScanActivity activity;

    WarehousingScanDateListener(WarehousingScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String value) {
        // WarehousingScanItemListener sets warehouseLabel and selectedIndex before calling
        // pickDate.
        if (activity.warehouseLabel.equals("produceAt")) {
            activity.scannedItems.get(activity.selectedIndex).setProduce_at(value);
        } else {
            activity.scannedItems.get(activity.selectedIndex).setProduce_at_end(value);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
