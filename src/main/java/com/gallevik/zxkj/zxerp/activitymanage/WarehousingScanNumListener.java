/*
 * Confirm handler for the quantity popup: it closes popupHelper, stores the value as scan_num of
 * the row at selectedIndex, refreshes the list, and then recomputes the stored count so the total
 * includes the new number.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.bean.WarehousingDetailBean;
import com.gallevik.zxkj.zxerp.cart.OnQuantityConfirmListener;

class WarehousingScanNumListener implements OnQuantityConfirmListener {

    final WarehousingScanActivity activity;

    WarehousingScanNumListener(WarehousingScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String value) {
        activity.popupHelper.dismiss();
        WarehousingDetailBean.DataBean.ItemsBean.ListBean item = activity.scannedItems.get(activity.selectedIndex);
        item.setScan_num(value);
        activity.adapter.notifyDataSetChanged();
        activity.refreshStoredCount();
    }
}
