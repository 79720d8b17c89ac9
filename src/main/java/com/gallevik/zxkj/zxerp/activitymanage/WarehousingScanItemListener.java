/*
 * Row-action handler for the scan list of WarehousingScanActivity. Each row action first records
 * the row in selectedIndex, then opens its input: the quantity popup, stockPicker, the locate
 * screen or the date picker. For dates it also sets warehouseLabel to name the field. The
 * listeners that receive these inputs read selectedIndex and warehouseLabel back, so these writes
 * must come before the inputs open.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Intent;

import com.gallevik.zxkj.zxerp.adaptermg.WarehouseDetailCallback;
import com.gallevik.zxkj.zxerp.bean.WarehousingDetailBean;

class WarehousingScanItemListener implements WarehouseDetailCallback {

    final WarehousingScanActivity activity;

    WarehousingScanItemListener(WarehousingScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanChanged() {
        activity.refreshStoredCount();
    }

    @Override
    public void onScanEditClick(int position) {
        activity.selectedIndex = position;
        WarehousingDetailBean.DataBean.ItemsBean.ListBean item = activity.scannedItems.get(activity.selectedIndex);
        String num = item.getScan_num();
        // The quantity popup starts from the row's current scan number.
        activity.popupHelper.show(num);
    }

    @Override
    public void onBatchClick(int position) {
        activity.selectedIndex = position;
        activity.stockPicker.show();
    }

    @Override
    public void onImageClick(int position) {
        activity.selectedIndex = position;
        Intent intent = new Intent(activity, WarehousingScanLocateActivity.class);
        // Results come back under requestBatch, and the locate screen returns its code as
        // "scanCode".
        activity.startActivityForResult(intent, activity.requestBatch);
    }

    @Override
    public void onStartDateClick(int position) {
        activity.warehouseLabel = "produceAt";
        activity.selectedIndex = position;
        activity.pickDate();
    }

    @Override
    public void onEndDateClick(int position) {
        activity.warehouseLabel = "produceEnd";
        activity.selectedIndex = position;
        activity.pickDate();
    }
}
