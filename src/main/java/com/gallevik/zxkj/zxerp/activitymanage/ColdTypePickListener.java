/*
 * Handles the confirm tap of the cold-type wheel picker: it takes the chosen label, looks up that
 * label's id in the activity's extraParams map and passes the id to coldOrder.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class ColdTypePickListener implements WheelPickerCallback {
    final OrderDetailColdTypeCallback callback;
    final WheelPickerPopup dialog;

    ColdTypePickListener(OrderDetailColdTypeCallback callback, WheelPickerPopup dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(View v) {
        String select = dialog.getSelectedItem();
        String coldTypeId = callback.activity.extraParams.get(select);
        callback.activity.coldOrder(coldTypeId);
    }
}
