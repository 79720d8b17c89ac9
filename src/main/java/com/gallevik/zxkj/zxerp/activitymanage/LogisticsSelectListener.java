/*
 * On confirm, reads the picked name from the wheel picker, shows it on the activity's submit
 * button, and stores the matching id from the name-to-id map as the activity's logisticsId.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

import java.util.HashMap;

/**
 * 选择物流的监听器
 */
class LogisticsSelectListener implements WheelPickerCallback {
    final LogisticsCallback outerCallback;
    final WheelPickerPopup picker;
    final HashMap logisticsMap;

    LogisticsSelectListener(LogisticsCallback outerCallback, WheelPickerPopup picker, HashMap logisticsMap) {
        this.outerCallback = outerCallback;
        this.picker = picker;
        this.logisticsMap = logisticsMap;
    }

    @Override
    public void onConfirm(View view) {
        final String deliveryName = picker.getSelectedItem();
        outerCallback.activity.submitButton.setText(deliveryName);
        // The id is found by name, so the map must hold every name the picker can return.
        outerCallback.activity.logisticsId = (String) logisticsMap.get(deliveryName);
    }
}
