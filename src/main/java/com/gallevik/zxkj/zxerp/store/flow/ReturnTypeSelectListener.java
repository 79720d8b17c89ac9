/*
 * Applies the refund method confirmed in the wheel picker: it shows the chosen name and looks up
 * that name's id in payTypeMap.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class ReturnTypeSelectListener implements WheelPickerCallback {

    final ReturnTypeCallback owner;
    final WheelPickerPopup dialog;

    ReturnTypeSelectListener(ReturnTypeCallback owner, WheelPickerPopup dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(View view) {
        String typeName = dialog.getSelectedItem();
        owner.activity.payTypeView.setText(typeName);
        // The names offered come from this map's own key set, so the lookup finds the id the reply
        // gave.
        owner.activity.payTypeId = owner.activity.payTypeMap.get(typeName);
    }
}
