/*
 * Receives Bluetooth broadcasts and turns them into DeviceEventListener calls: a found device, a
 * bond-state change, or the adapter turning on or off. Every extra of each intent is logged first.
 * The action checks are separate ifs plus a switch, not an else-chain, so each intent is tested
 * against all of them.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class BrSearchDevices extends BroadcastReceiver {

    private DeviceEventListener listener;



    public BrSearchDevices(DeviceEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();


        /**
         * 以下是输出日志部分，可以忽略
         */
        Bundle bundle = intent.getExtras();
        Object[] lstName = bundle.keySet().toArray();

        for (int i = 0; i < lstName.length; i++) {
            String keyName = lstName[i].toString();
            Log.e("bluetooth", keyName + ">>>" + bundle.get(keyName));
        }



        /**
         * 找到一台蓝牙设备，顺便拿到这个设备的实例
         */
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // The found device comes from the EXTRA_DEVICE parcelable and is passed on unfiltered,
            // so a repeated broadcast for the same device is reported again.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            listener.onDeviceFound(device);

        }



        /**
         * 绑定状态发生改变，拿到这个蓝牙设备实例，
         * 然后根据得到的绑定状态进行相应事件回调
         */
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Each of the three bond states maps to one listener call; getBondState reads the
            // device's current state rather than the intent's bond-state extra.
            switch (device.getBondState()) {
                //取消配对
                case BluetoothDevice.BOND_NONE:
                    Log.d("BrSearchDevices", "取消配对");

                    listener.onDeviceUnpaired(device);

                    break;
                //正在配对
                case BluetoothDevice.BOND_BONDING:
                    Log.d("BrSearchDevices", "正在配对");

                    listener.onDevicePairing(device);

                    break;

                //配对结束
                case BluetoothDevice.BOND_BONDED:
                    Log.d("BrSearchDevices", "完成配对");

                    listener.onDevicePaired(device);

                    break;

            }
        }


        switch (intent.getAction()) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // A missing state extra yields 0, which matches neither case; the transitional
                // turning-on and turning-off states are also ignored, so the listener hears only
                // STATE_ON and STATE_OFF.
                int s = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

                switch (s) {

                    case BluetoothAdapter.STATE_ON:
                        listener.onBluetoothOpened();
                        break;


                    case BluetoothAdapter.STATE_OFF:
                        listener.onBluetoothClosed();
                        break;
                }
                break;

        }
    }

}
