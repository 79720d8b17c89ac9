/*
 * Relays DeviceEventListener events to the hooks of the BaseBltActivity that registered it, and
 * shows a toast when Bluetooth turns on or off. The pairing and discovery events pass through
 * unchanged.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

import android.bluetooth.BluetoothDevice;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.global.MyApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

class BltCallbackAdapter implements DeviceEventListener {
    final BaseBltActivity activity;

    BltCallbackAdapter(BaseBltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBluetoothOpened() {
        activity.onBluetoothOpened();

        Toast.makeText(activity,"蓝牙打开",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        activity.onDeviceFound(device);
    }

    @Override
    public void onBluetoothClosed() {
        try {
            // When Bluetooth turns off, the shared socket in MyApplication is closed first, with
            // the writer and its stream closed before the socket; an IOException is only printed
            // and the hook still runs.
            if (MyApplication.bluetoothSocket != null) {
                OutputStream outputStream = MyApplication.bluetoothSocket.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(outputStream, "GBK");
                writer.close();
                outputStream.close();
                MyApplication.bluetoothSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the close attempt, so the hook sees the socket already closed unless closing
        // failed.
        activity.onBluetoothClosed();

        Toast.makeText(activity,"蓝牙关闭",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDevicePairing(BluetoothDevice device) {
        activity.onDevicePairing(device);
    }

    @Override
    public void onDevicePaired(BluetoothDevice device) {
        activity.onDevicePaired(device);
    }

    @Override
    public void onDeviceUnpaired(BluetoothDevice device) {
        activity.onDeviceUnpaired(device);
    }
}
