/*
 * Runnable that stores the chosen Bluetooth device's address in the private "device" preferences.
 * It then asks BltManager to connect to that device, passing BlueSettingActivity's handler.
 */
package com.gallevik.zxkj.zxerp.store;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;

import com.gallevik.zxkj.zxerp.store.utilblt.BltManager;

class SaveDeviceTask implements Runnable {
  final BluetoothDevice device;
  final BlueSettingActivity activity;

  SaveDeviceTask(BlueSettingActivity activity, BluetoothDevice device) {
    this.activity = activity;
    this.device = device;
  }

  @Override
  public void run() {
    SharedPreferences blueSp = activity.getSharedPreferences("device", activity.MODE_PRIVATE);
    SharedPreferences.Editor editor = blueSp.edit();
    //存入当前的设备
    editor.putString("address", device.getAddress());
    // commit writes synchronously, so the address is saved before the connect call starts.
    editor.commit();
    //连接设备
    BltManager.getInstance().connect(device, activity.handler);
  }
}
