package com.gallevik.zxkj.zxerp.store.utilblt;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙事件回调接口
 */
public interface DeviceEventListener {


    /** 蓝牙被打开 */
    void onBluetoothOpened();

    /** 蓝牙已经搜索到设备 */
    void onDeviceFound(BluetoothDevice device);

    /** 蓝牙被关闭 */
    void onBluetoothClosed();

    /** 正在配对 */
    void onDevicePairing(BluetoothDevice device);

    /** 完成配对 */
    void onDevicePaired(BluetoothDevice device);

    /** 取消配对或者原来就没有配对*/
    void onDeviceUnpaired(BluetoothDevice device);
}
