/*
 * Confirm handler for the batch input in WarehousingScanActivity: it dismisses stockPicker, writes
 * the entered value as the batch number of the scanned row at selectedIndex, and refreshes the
 * adapter.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.bean.WarehousingDetailBean;
import com.gallevik.zxkj.zxerp.cart.OnInputConfirmListener;

class WarehousingBatchListener implements OnInputConfirmListener {

    final WarehousingScanActivity activity;

    WarehousingBatchListener(WarehousingScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String value) {
        activity.stockPicker.dismiss();
        // selectedIndex is set by onBatchClick before stockPicker is shown.
        WarehousingDetailBean.DataBean.ItemsBean.ListBean item = activity.scannedItems.get(activity.selectedIndex);
        item.setBatch_number(value);
        activity.adapter.notifyDataSetChanged();
    }
}
