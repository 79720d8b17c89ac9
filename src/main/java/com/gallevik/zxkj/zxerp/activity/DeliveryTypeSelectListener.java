/*
 * On picker confirmation, writes the selected name into the activity's delivery-type view, looks
 * up its id in the name-to-id map and stores it as deliveryTypeId, then asks the activity to
 * reload the order price.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

import java.util.HashMap;

class DeliveryTypeSelectListener implements WheelPickerCallback {
    final DeliveryTypeCallback callback;
    final WheelPickerPopup dialog;
    final HashMap typeIdMap;

    DeliveryTypeSelectListener(DeliveryTypeCallback deliveryTypeCallback, WheelPickerPopup wheelPickerPopup, HashMap hashMap) {
        this.callback = deliveryTypeCallback;
        this.dialog = wheelPickerPopup;
        this.typeIdMap = hashMap;
    }

    @Override
    public void onConfirm(View view) {
        String selectedItem = this.dialog.getSelectedItem();
        this.callback.activity.deliveryTypeView.setText(selectedItem);
        this.callback.activity.deliveryTypeId = (String) this.typeIdMap.get(selectedItem);
        // The price is reloaded only after the new id is stored, so the reload sees the chosen
        // type.
        this.callback.activity.loadOrderPrice();
    }
}
