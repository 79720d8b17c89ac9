/*
 * Applies a location chosen in the wheel picker and reloads the stock list for it.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

/**
 * 货位选择
 */
class LocatePickListener implements WheelPickerCallback {
    final LocateCallback locateCallback;
    final WheelPickerPopup dialog;

    LocatePickListener(LocateCallback locateCallback, WheelPickerPopup dialog) {
        this.locateCallback = locateCallback;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(View view) {
        String selectItem = dialog.getSelectedItem();
        locateCallback.activity.defaultLocateButton.setText(selectItem);
        // Map.get yields null if the selected text is not a key.
        locateCallback.activity.locateId = locateCallback.activity.locateMap.get(selectItem);
        // StoreStockCallback appends to scannedItems, so clearing here keeps the previous
        // location's rows out of the new list.
        locateCallback.activity.scannedItems.clear();
        locateCallback.activity.loadStockList();
    }
}
