/*
 * Forwards a tapped row position to the activity's connectDevice, which looks the device up at
 * that index in its list.
 */
package com.gallevik.zxkj.zxerp.store;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点选一台蓝牙设备作为打印机
 */
class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final BlueSettingActivity activity;

    DeviceItemClickListener(BlueSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.connectDevice(position);
    }
}
