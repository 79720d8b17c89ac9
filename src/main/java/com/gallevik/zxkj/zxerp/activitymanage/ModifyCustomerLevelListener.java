/*
 * Applies a wheel-picker choice: the selected level name is shown in levelText, and its id is
 * looked up in the activity's spareMap, which ModifyCustomerLevelCallback fills.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

// 客户等级选中 回调
class ModifyCustomerLevelListener implements WheelPickerCallback {
    final ModifyCustomerLevelCallback parent;
    final WheelPickerPopup picker;

    ModifyCustomerLevelListener(ModifyCustomerLevelCallback parent, WheelPickerPopup picker) {
        this.parent = parent;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        String selectedText = picker.getSelectedItem();
        parent.activity.levelText.setText(selectedText);
        // A name missing from spareMap gives a null levelId.
        parent.activity.levelId = parent.activity.spareMap.get(selectedText);
    }
}
