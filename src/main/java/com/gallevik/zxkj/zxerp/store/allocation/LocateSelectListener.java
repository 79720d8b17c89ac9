/*
 * On picker confirm, shows the selected locate name in warehouseSelectorText and stores the
 * matching id from warehouseMap in the activity's locateCode. If the name is not a key in the map,
 * the stored id is null.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class LocateSelectListener implements WheelPickerCallback {
    final LocateListCallback locateCallback;
    final WheelPickerPopup picker;

    LocateSelectListener(LocateListCallback locateCallback, WheelPickerPopup picker) {
        this.locateCallback = locateCallback;
        this.picker = picker;
    }

    @Override public void onConfirm(View view) {
        // 将选中的货位号显示在主界面，并将locate_id保存
        String locateName = picker.getSelectedItem();
        locateCallback.activity.warehouseSelectorText.setText(locateName);
        locateCallback.activity.locateCode = locateCallback.activity.warehouseMap.get(locateName);
    }
}
